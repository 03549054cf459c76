package com.selnetia.school_parent.utils.commonutil.upgrade.model;

import com.selnetia.school_parent.model.AppVersionObj;

/**
 * The bootstrap's Android app version (AppVersionObj.Android) in the typed form UpgradeUtil reads.
 * Missing version codes read as 0 and a missing force flag as false.
 */
public class AppVersion {

    private final AppVersionObj.Android mAndroid;

    public AppVersion(AppVersionObj.Android android) {
        this.mAndroid = android;
    }

    public String getUpgradeUrl() {
        return mAndroid.getUpgradeUrl();
    }

    public boolean getForceUpgradeBoolean() {
        return Boolean.TRUE.equals(mAndroid.isForceUpgrade());
    }

    public int getIntVersionCode() {
        return toInt(mAndroid.getVersionCode());
    }

    public int getIntVersionCodeMin() {
        return toInt(mAndroid.getVersionCodeMin());
    }

    private static int toInt(String code) {
        return code == null ? 0 : Integer.parseInt(code.trim());
    }
}
