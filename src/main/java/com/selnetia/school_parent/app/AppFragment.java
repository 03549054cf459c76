/*
 * Base fragment that takes its host as an AppActivity once the activity is created and forwards
 * progress calls to it, ignoring them before then.
 */
package com.selnetia.school_parent.app;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class AppFragment extends Fragment {

    protected AppActivity mActivity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mActivity = (AppActivity) getActivity();
    }

    protected void showProgress() {
        // Also skipped for a host that is finishing or destroyed.
        if(mActivity==null||mActivity.isDestroyed()||mActivity.isFinishing())
            return;
        mActivity.showProgress();
    }

    protected void hideProgress() {
        if(mActivity==null)
            return;
        mActivity.hideProgress();
    }
}
