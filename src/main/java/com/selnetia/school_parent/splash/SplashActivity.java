/*
 * Decides where the app starts: it requests the bootstrap data, stores it in the session, checks
 * the Android version flags in it, and then sends the user to the dashboard or the login screen.
 * The request is sent from onCreate, or from networkAvailable when the network was down at start,
 * and its result is handled in onGetBootstrapCompleted. A forced upgrade opens the store and
 * closes this screen, and an optional one asks first. The ordinary path waits 1500 ms on mHandler
 * before navigating. mBootstrapRequested stops a second request, and onDestroy drops a pending
 * navigation.
 */
package com.selnetia.school_parent.splash;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.response.BootstrapGetResponse;
import com.selnetia.school_parent.api.response.FCMTokenPostResponse;
import com.selnetia.school_parent.api.response.LoginPostResponse;
import com.selnetia.school_parent.api.response.ProfileGetResponse;
import com.selnetia.school_parent.api.subscriber.BootstrapEventSubscriber;
import com.selnetia.school_parent.api.subscriber.LoginEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.api.utils.Constant;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.app.AppController;
import com.selnetia.school_parent.dashboard.DashboardActivity;
import com.selnetia.school_parent.login.LoginActivity;
import com.selnetia.school_parent.model.AppVersionObj;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.dialog.DialogUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

public class SplashActivity extends AppActivity implements LoginEventSubscriber, BootstrapEventSubscriber
{
    public static final String LOG_TAG = "SplashActivity";

    /**
     * Self reference set in onCreate, used as the Context and as the subscriber handed to
     * CommunicationManager.
     */
    private SplashActivity mActivity;

    /**
     * Milliseconds the splash stays up after a usable bootstrap before navigating.
     */
    private long delay = 1500L;

    /**
     * Created while the activity is constructed on the main thread, so the delayed navigation runs
     * there; onDestroy clears it.
     */
    final Handler mHandler = new Handler();
    /**
     * Set just before the request goes out and never reset, so later network callbacks cannot send
     * a second bootstrap request.
     */
    private boolean mBootstrapRequested;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Without a network the no-network dialog shows, and the bootstrap request is sent once
        // the network is back (networkAvailable).
        loadBootstrap();
    }

    private void loadBootstrap()
    {
        if (AppUtil.isNetworkAvailable(mActivity))
        {
            mBootstrapRequested = true;
            CommunicationManager.getInstance().getBootstrap(mActivity);
        } else
        {
            // Leaving mBootstrapRequested false here is what lets networkAvailable send the
            // request later.
            showInternetDialog(true);
        }
    }

    @Override
    public void networkAvailable()
    {
        super.networkAvailable();
        // Once the request has gone out, regained connectivity does nothing more on this screen.
        if (!mBootstrapRequested)
        {
            loadBootstrap();
        }
    }

    @Override
    protected void onDestroy()
    {
        // A navigation still waiting for its delay is dropped with the screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void loadSplash()
    {
        // The login check runs when the delay ends, not when the task is posted, so it reads the
        // session state at that moment.
        mHandler.postDelayed(() -> {
            if (SessionManager.getInstance().isLoggedIn())
            {
                goToHome();
            } else
            {
                goToLogin();
            }

        }, delay);
    }

    private void goToLogin()
    {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK replaces the whole task, so Back from the login screen does not
        // return to the splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void goToHome()
    {
        Intent intent = new Intent(mActivity, DashboardActivity.class);
        // Same task reset as goToLogin; the KEY_SOURCE extra marks the dashboard launch as coming
        // from the splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(Constant.KEY_SOURCE, Constant.SOURCE_FROM_SPLASH_ACT);
        startActivity(intent);
    }

    @Override
    public void onGetBootstrapCompleted(BootstrapGetResponse response)
    {
        if (response != null)
        {
            if (response.isSuccess())
            {
                // Stored before the version checks, so the session holds the bootstrap even when
                // an upgrade dialog stops the way on.
                SessionManager.getInstance().setBootstrap(response);

                AppVersionObj appVersion = response.getData().getAppVersion();

                // shouldUpgrade is checked first, so when both flags are set the forced dialog
                // wins and no navigation is scheduled.
                if (appVersion.getAndroid().shouldUpgrade())
                {
                    hideProgress();
                    showForceUpgradeDialog(appVersion);
                }
                else
                {
                    if (appVersion.getAndroid().isUpgradeAvailable())
                    {
                        showUpgradeAlertDialog(appVersion);
                    }
                    else
                    {
                        // Only this no-upgrade path schedules navigation directly; with an
                        // optional upgrade it waits for the Later button.
                        loadSplash();
                    }
                }
            } else
            {
                // A failed bootstrap shows a try-again-later message and schedules no navigation,
                // so the user stays on the splash.
                AppUtil.showDialogMessage(mActivity, getString(R.string.school_name), getString(R.string.err_try_again_later));
            }
        }
    }

    private void showForceUpgradeDialog(AppVersionObj appVersionObj)
    {
        DialogUtil.showOkDialog(mActivity, R.string.app_name, R.string.msg_force_upgrade, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();

                // The market link points at the store listing for this app's own package.
                final String appPackageName = getPackageName();
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException exception)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appVersionObj.getAndroid().getUpgradeUrl())));
                }
                // Closing the splash after opening the store leaves no way past a forced upgrade
                // within this launch.
                finish();
            }
        });
    }

    private void showUpgradeAlertDialog(AppVersionObj appVersionObj)
    {
        // Install behaves like the forced dialog and closes the splash; Later cancels the dialog
        // and continues with the normal delayed navigation.
        DialogUtil.showTwoWayClickDialog(mActivity,
                AppController.getStr(R.string.app_name),
                AppController.getStr(R.string.msg_optional_upgrade),
                AppController.getStr(R.string.dialog_install),
                AppController.getStr(R.string.dialog_later),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i)
                    {
                        dialog.dismiss();

                        final String appPackageName = getPackageName();
                        try
                        {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException exception)
                        {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(appVersionObj.getAndroid().getUpgradeUrl())));
                        }
                        finish();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        dialogInterface.cancel();

                        loadSplash();
                    }
                });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A Refresh extra set to true schedules the delayed navigation again on every resume, with
        // no new bootstrap request; getBoolean gives false when the key is absent.
        if(getIntent().getExtras()!=null)
        {
            if(getIntent().getExtras().getBoolean("Refresh"))
            {
                loadSplash();
            }
        }
    }

    /**
     * Login, profile and FCM token results are ignored on this screen.
     */
    @Override
    public void onPostLoginCompleted(LoginPostResponse response)
    {

    }

    @Override
    public void onGetProfileCompleted(ProfileGetResponse response)
    {

    }

    @Override
    public void onPostFCMTokenCompleted(FCMTokenPostResponse response)
    {

    }
}
