/*
 * Passes connectivity broadcasts on to registered listeners. Each broadcast calls either
 * networkAvailable or networkUnavailable on every listener, in the order the listeners were added.
 */
package com.selnetia.school_parent.utils.commonutil.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selnetia.school_parent.utils.commonutil.app.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered for connectivity changes; tells each listener whether a network is now available.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private final List<NetworkStateReceiverListener> mListeners = new ArrayList<>();

    public void addListener(NetworkStateReceiverListener listener) {
        // A listener already in the list (by equals) is not added again, so it gets one call per
        // broadcast.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checked once per broadcast, so every listener sees the same result.
        boolean available = AppUtil.isNetworkAvailable(context);
        for (NetworkStateReceiverListener listener : mListeners) {
            if (available) {
                listener.networkAvailable();
            } else {
                listener.networkUnavailable();
            }
        }
    }

    public interface NetworkStateReceiverListener {

        void networkAvailable();

        void networkUnavailable();
    }
}
