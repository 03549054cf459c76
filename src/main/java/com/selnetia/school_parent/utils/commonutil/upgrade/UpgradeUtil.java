/*
 * Decides whether the installed build is out of date and shows the matching upgrade dialog.
 * shouldUpgrade compares the build's version code, read once when the class loads, with the codes
 * in an AppVersion. alertUpgradeAvailable then shows either an optional yes/no dialog driven by
 * the caller's listeners, or a forced dialog that opens the upgrade URL or closes the app.
 */
package com.selnetia.school_parent.utils.commonutil.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.dialog.DialogUtil;
import com.selnetia.school_parent.utils.commonutil.upgrade.model.AppVersion;

public class UpgradeUtil {

    /**
     * These are the upgrade types accepted by alertUpgradeAvailable; NONE, or any other value,
     * shows no dialog.
     */
    public static final int NONE = 0;
    public static final int UPGRADE = 1;
    public static final int FORCE_UPGRADE = 2;

    private static String TAG = "UpgradeUtil";

    private static final String FORCE_UPDATE = "You need to update your app";
    private static final String NEW_UPDATE_AVAILABLE = "New update available";
    private static final String OPTIONAL_UPDATE = "Do you want to update your app?";
    public final static String ERR_UPGRADE_URL = "Upgrade Url not available";

    public static final int currentVersionCode = AppUtil.getAppVersionCode();

    public static void alertUpgradeAvailable(Context context, int upgradeType, AppVersion appVersion, DialogInterface.OnClickListener onYesClick, DialogInterface.OnClickListener onNoClick) {
        final String upgradeUrl = appVersion.getUpgradeUrl();
        if(upgradeType==FORCE_UPGRADE){
            showForceUpgradeAlert(context, upgradeUrl);
        }else if(upgradeType==UPGRADE){
            showNormalUpgradeAlert(context, onYesClick, onNoClick);
        }
    }

    private static void showNormalUpgradeAlert(Context context, DialogInterface.OnClickListener onYesClick, DialogInterface.OnClickListener onNoClick) {
        DialogUtil.showYesNoDialogWithListener((Activity) context, NEW_UPDATE_AVAILABLE, OPTIONAL_UPDATE, onYesClick, onNoClick);
    }

    private static void showForceUpgradeAlert(final Context mContext, final String upgradeUrl) {
        // OK opens the URL in a viewing activity, or toasts an error when the URL is null. Close
        // cancels the dialog and finishes every activity in this task's affinity, so declining a
        // forced upgrade exits the app.
        DialogUtil.showOkWithCloseDialog((Activity) mContext, NEW_UPDATE_AVAILABLE, FORCE_UPDATE, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (upgradeUrl != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(upgradeUrl));
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, ERR_UPGRADE_URL, Toast.LENGTH_SHORT).show();
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) mContext).finishAffinity();
            }
        });
    }

    /**
     * A forced upgrade is needed only when the build is below the latest version code; otherwise
     * the minimum code also counts. Example: current 5, latest 5 and minimum 6 give false when
     * forced and true when not.
     */
    public static Boolean shouldUpgrade(AppVersion appVersion) {
        boolean forceUpgradeBoolean = appVersion.getForceUpgradeBoolean();

        if (forceUpgradeBoolean) {
            return currentVersionCode < appVersion.getIntVersionCode();
        } else {
            return currentVersionCode < appVersion.getIntVersionCode() || currentVersionCode < appVersion.getIntVersionCodeMin();
        }
    }

}
