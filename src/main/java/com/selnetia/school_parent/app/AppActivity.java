/*
 * Base activity that shows a no-network dialog and a progress dialog on behalf of its subclasses.
 * onCreate registers a connectivity receiver whose callbacks, networkUnavailable and
 * networkAvailable, show or dismiss the dialog. Showing it snapshots the window, then blurs and
 * tints that snapshot as the dialog background. showProgress and hideProgress share one
 * ProgressDialog, and onDestroy releases the handler posts, the dialogs and the receiver.
 */
package com.selnetia.school_parent.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.navigation.NavigationView;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.dialog.DialogUtil;
import com.selnetia.school_parent.utils.commonutil.images.Blur;
import com.selnetia.school_parent.utils.commonutil.network.NetworkStateReceiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener {

    public static final String CLASS_TAG = AppActivity.class.getSimpleName();
    public static final String LOG_TAG = AppActivity.class.getSimpleName();

    /**
     * Set in onCreate and used by the anonymous runnables and the blur step to reach this
     * activity.
     */
    private AppActivity mActivity;
    private final Handler myHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so one worker thread is shared by every instance of this class and its subclasses;
     * tasks run one at a time in submission order.
     */
    private static final ExecutorService bgExecutor = Executors.newSingleThreadExecutor();
    private AlertDialog mAlertDialogConnectionInfo;
    private ImageView mConnectionInfoBackgroundImage;
    private NetworkStateReceiver mNetworkStateReceiver;
    private final AtomicBoolean mLowMemory = new AtomicBoolean(false);
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private ProgressDialog mProgress;

    protected NavigationView mNav;

    private static final AppActivity ourInstance = new AppActivity();

    public static AppActivity getInstance() {
        return ourInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        initNetworkStateReceiver();
        AppUtil.setAppFont((ViewGroup) getWindow().getDecorView().getRootView());
    }

    /**
     * Relaunches this screen with the same intent, so its extras are delivered again to the new
     * instance.
     */
    public void refreshActivity() {
        finish();
        startActivity(getIntent());
    }


    private void initializeNav(NavigationView navView, int navMenu, NavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener) {
        navView.inflateMenu(navMenu);
        navView.setNavigationItemSelectedListener(onNavigationItemSelectedListener);
    }

    public void showProgress() {
        showProgress(R.string.label_loading);
    }

    public void showProgress(int messageResId) {
        showProgress(getString(messageResId));
    }

    /**
     * Reuses the held dialog and only changes its text; a new dialog is created only when none is
     * held, so repeated calls do not stack dialogs.
     */
    public void showProgress(String message) {
        if (mProgress != null) {
            mProgress.setMessage(message);
        } else {
            mProgress = DialogUtil.showProgressDialog(this, message);
        }
    }

    /**
     * Clearing the field makes the next showProgress create a fresh dialog; onDestroy calls this
     * first.
     */
    public void hideProgress() {

        DialogUtil.hideProgressDialog(mProgress);
        mProgress = null;
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        // Drops pending retry posts and blur posts so none of them runs against a destroyed
        // activity.
        myHandler.removeCallbacksAndMessages(null);
        if (mAlertDialogConnectionInfo != null) {
            mAlertDialogConnectionInfo.dismiss();
            mAlertDialogConnectionInfo = null;
        }
        if (mNetworkStateReceiver != null) {
            unregisterReceiver(mNetworkStateReceiver);
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    protected void showInternetDialog(boolean isShow) {
        if (isShow) {
            // Returns early while the dialog is already on screen, so repeated unavailable
            // callbacks do not stack dialogs.
            if (mAlertDialogConnectionInfo != null)
                if (mAlertDialogConnectionInfo.isShowing())
                    return;
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogFragmentStyle);
            builder.setTitle(null);
            builder.setMessage(null);

            final View view = getLayoutInflater().inflate(R.layout.dialog_no_network, null, false);

            builder.setView(view);
            mConnectionInfoBackgroundImage = view.findViewById(R.id.img_background);
            builder.setCancelable(true);
            // Cancelling the dialog, by back press or by touching outside it, finishes this
            // activity and those below it in the task that share its affinity, then ends the
            // process.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    finishAffinity();
                    System.exit(0);
                }
            });

            mAlertDialogConnectionInfo = builder.create();
            final Bitmap originalBackground = getBitmapFromTopView(mActivity);
            // If no snapshot exists yet, retry after 100 ms. This repeats until a bitmap is
            // available or the network is back, and each retry builds a new dialog.
            if (originalBackground == null) {
                myHandler.postDelayed(new Runnable() {
                    public void run() {
                        showInternetDialog(true);
                    }
                }, 100);
            } else {
                // The worker only posts the blur back to the main thread, so the blur itself runs
                // there. The dialog is shown straight away and gets its background when that post
                // runs.
                bgExecutor.execute(new Runnable() {
                    public void run() {
                        setBlurredTintedBackground(mActivity, originalBackground, 10);
                    }
                });
                mAlertDialogConnectionInfo.show();
            }
        } else {
            // Also cancels any pending 100 ms retry, so a dialog is not rebuilt after the network
            // returns.
            myHandler.removeCallbacksAndMessages(null);
            if (mAlertDialogConnectionInfo != null)
                mAlertDialogConnectionInfo.dismiss();

            mAlertDialogConnectionInfo = null;
        }
    }

    /**
     * Snapshots the decor view and crops away its top inset. For example, a 1080x1920 capture with
     * a visible-frame top of 63 yields a 1080x1857 bitmap that starts at y 63. A null drawing
     * cache returns null, which makes the caller retry. Any exception returns a 1x1 ARGB_8888
     * bitmap instead, so the dialog still shows.
     */
    private Bitmap getBitmapFromTopView(Activity context) {

        Bitmap b;
        try {
            View v = context.getWindow().getDecorView();
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache();
            Bitmap bmp = v.getDrawingCache();
            if (bmp == null) {
                return null;
            }
            Rect frame = new Rect();
            context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;
            int width = bmp.getWidth();
            int height = bmp.getHeight() - statusBarHeight;

            b = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height, null, true);

        } catch (Exception e) {
            b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        return b;
    }


    /**
     * Posts to the main thread because it sets a view background. It blurs with radius radios,
     * then tints with transparent_black in SRC_ATOP mode, which colours only where the bitmap has
     * pixels. It writes to whichever background image the latest dialog inflated.
     */
    private void setBlurredTintedBackground(final Activity activity, final Bitmap original, final int radios) {
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                BitmapDrawable d = new BitmapDrawable(activity.getResources(), Blur.fastBlur(activity, original, radios));
                d.setColorFilter(ContextCompat.getColor(mActivity, R.color.transparent_black), PorterDuff.Mode.SRC_ATOP);
                mConnectionInfoBackgroundImage.setBackground(d);
            }
        });
    }

    public boolean isLowMemory() {
        return mLowMemory.get();
    }

    @Override
    public void networkAvailable() {
        showInternetDialog(false);
    }

    @Override
    public void networkUnavailable() {
        showInternetDialog(true);
    }

    /**
     * Called from every onCreate, so each instance registers its own receiver for the
     * connectivity-change broadcast action and acts as its listener.
     */
    private void initNetworkStateReceiver() {
        mNetworkStateReceiver = new NetworkStateReceiver();
        mNetworkStateReceiver.addListener(this);
        registerReceiver(mNetworkStateReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

}
