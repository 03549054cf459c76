/*
 * Models app version data parsed by Gson, with one block per platform, each Parcelable so it can
 * be passed between components. The Android block also decides whether to push an update. It
 * compares server-supplied version codes, held as strings, with the installed version code read
 * through AppUtil.getVersionCode for the context from AppController.getInstance(). Boolean wrapper
 * fields cross the Parcel as one byte: 0 for null, 1 for true, 2 for false. Each nested class
 * reads its fields in the same order it writes them, and that order differs between Android and
 * Ios.
 */
package com.selnetia.school_parent.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.app.AppController;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;

public class AppVersionObj implements Parcelable
{

    @SerializedName("android")
    @Expose
    private Android android;
    @SerializedName("ios")
    @Expose
    private Ios ios;

    /**
     * Reads android then ios, the order writeToParcel writes them; a block written as null reads
     * back as null.
     */
    protected AppVersionObj(Parcel in) {
        android = in.readParcelable(Android.class.getClassLoader());
        ios = in.readParcelable(Ios.class.getClassLoader());
    }

    public static final Creator<AppVersionObj> CREATOR = new Creator<AppVersionObj>() {
        @Override
        public AppVersionObj createFromParcel(Parcel in) {
            return new AppVersionObj(in);
        }

        @Override
        public AppVersionObj[] newArray(int size) {
            return new AppVersionObj[size];
        }
    };

    public Android getAndroid() {
        return android;
    }

    public void setAndroid(Android android) {
        this.android = android;
    }

    public Ios getIos() {
        return ios;
    }

    public void setIos(Ios ios) {
        this.ios = ios;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(android, flags);
        dest.writeParcelable(ios, flags);
    }

    /**
     * Version block for Android. It carries the upgrade checks, which parse versionCodeMin and
     * versionCode as base-10 ints.
     */
    public static class Android implements Parcelable {

        @SerializedName("version_code_min")
        @Expose
        private String versionCodeMin;
        @SerializedName("is_force_upgrade")
        @Expose
        private Boolean isForceUpgrade;
        @SerializedName("app_version_id")
        @Expose
        private String appVersionId;
        @SerializedName("is_available")
        @Expose
        private String isAvailable;
        @SerializedName("version_code")
        @Expose
        private String versionCode;
        @SerializedName("upgrade_url")
        @Expose
        private String upgradeUrl;
        @SerializedName("notes")
        @Expose
        private String notes;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("version_name")
        @Expose
        private String versionName;
        @SerializedName("deleted")
        @Expose
        private Boolean deleted;
        @SerializedName("platform")
        @Expose
        private String platform;

        /**
         * Read order mirrors writeToParcel below. The two Boolean fields are decoded from single
         * bytes at their fixed positions.
         */
        protected Android(Parcel in) {
            versionCodeMin = in.readString();
            byte tmpIsForceUpgrade = in.readByte();
            // 0 restores null, 1 gives true and any other byte, such as the 2 written for false,
            // gives false.
            isForceUpgrade = tmpIsForceUpgrade == 0 ? null : tmpIsForceUpgrade == 1;
            appVersionId = in.readString();
            isAvailable = in.readString();
            versionCode = in.readString();
            upgradeUrl = in.readString();
            notes = in.readString();
            name = in.readString();
            versionName = in.readString();
            byte tmpDeleted = in.readByte();
            deleted = tmpDeleted == 0 ? null : tmpDeleted == 1;
            platform = in.readString();
        }


        public String getVersionCodeMin() {
            return versionCodeMin;
        }

        public void setVersionCodeMin(String versionCodeMin) {
            this.versionCodeMin = versionCodeMin;
        }

        /**
         * Returns the wrapper, which may be null. The upgrade methods unbox it directly, so a null
         * value makes them throw NullPointerException.
         */
        public Boolean isForceUpgrade() {
            return isForceUpgrade;
        }

        public void setIsForceUpgrade(Boolean isForceUpgrade) {
            this.isForceUpgrade = isForceUpgrade;
        }


        /**
         * Decides whether an update is required. Example with installed code 10: a minimum of 12
         * returns true. A minimum of 8 with the force flag true and versionCode 11 returns true.
         * The same case with versionCode 10 or the flag false returns false, because the
         * comparisons are strict.
         */
        public boolean shouldUpgrade() {
            final Context context = AppController.getInstance();
            int appVersionCode = AppUtil.getVersionCode(context);

            // Always parsed, so versionCodeMin must hold a decimal integer or parseInt throws
            // NumberFormatException.
            int minRequiredVersionCode = Integer.parseInt(getVersionCodeMin());
            if (minRequiredVersionCode > appVersionCode) {
                return true;
            } else {
                if (isForceUpgrade()) {
                    // versionCode is parsed only on this branch, so a non-numeric versionCode
                    // matters here only when the force flag is true.
                    int versionCode = Integer.parseInt(getVersionCode());
                    if (versionCode > appVersionCode) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }

        /**
         * Reports an optional update, and never reads versionCodeMin. With the force flag true it
         * always returns false, whatever the codes. With the flag false, versionCode 11 against
         * installed 10 returns true, while 10 against 10 returns false.
         */
        public boolean isUpgradeAvailable() {
            final Context context = AppController.getInstance();

            final int appVersionCode = AppUtil.getVersionCode(context);

            if (isForceUpgrade()) {
                return false;
            } else {
                int versionCode = Integer.parseInt(getVersionCode());
                if (versionCode > appVersionCode) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        public String getAppVersionId() {
            return appVersionId;
        }

        public void setAppVersionId(String appVersionId) {
            this.appVersionId = appVersionId;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(String isAvailable) {
            this.isAvailable = isAvailable;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getUpgradeUrl() {
            return upgradeUrl;
        }

        public void setUpgradeUrl(String upgradeUrl) {
            this.upgradeUrl = upgradeUrl;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public Boolean getDeleted() {
            return deleted;
        }

        public void setDeleted(Boolean deleted) {
            this.deleted = deleted;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(versionCodeMin);
            // Encodes the Boolean as three states so that null survives the round trip;
            // readBoolean cannot carry null.
            dest.writeByte((byte) (isForceUpgrade == null ? 0 : isForceUpgrade ? 1 : 2));
            dest.writeString(appVersionId);
            dest.writeString(isAvailable);
            dest.writeString(versionCode);
            dest.writeString(upgradeUrl);
            dest.writeString(notes);
            dest.writeString(name);
            dest.writeString(versionName);
            dest.writeByte((byte) (deleted == null ? 0 : deleted ? 1 : 2));
            dest.writeString(platform);
        }

        public static final Creator<Android> CREATOR = new Creator<Android>() {
            @Override
            public Android createFromParcel(Parcel in) {
                return new Android(in);
            }

            @Override
            public Android[] newArray(int size) {
                return new Android[size];
            }
        };
    }

    /**
     * Same JSON keys as Android, but with no upgrade-check methods and its own parcel field order.
     */
    public static class Ios implements Parcelable {

        @SerializedName("version_name")
        @Expose
        private String versionName;
        @SerializedName("deleted")
        @Expose
        private Boolean deleted;
        @SerializedName("platform")
        @Expose
        private String platform;
        @SerializedName("version_code_min")
        @Expose
        private String versionCodeMin;
        @SerializedName("is_force_upgrade")
        @Expose
        private Boolean isForceUpgrade;
        @SerializedName("app_version_id")
        @Expose
        private String appVersionId;
        @SerializedName("is_available")
        @Expose
        private String isAvailable;
        @SerializedName("version_code")
        @Expose
        private String versionCode;
        @SerializedName("upgrade_url")
        @Expose
        private String upgradeUrl;
        @SerializedName("notes")
        @Expose
        private String notes;
        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Order follows Ios's writeToParcel, starting with versionName and deleted, not Android's
         * order. The two parcel formats cannot be read with each other's constructor.
         */
        protected Ios(Parcel in) {
            versionName = in.readString();
            byte tmpDeleted = in.readByte();
            // Same tri-state decoding as in Android: 0 gives null, 1 gives true, any other byte
            // gives false.
            deleted = tmpDeleted == 0 ? null : tmpDeleted == 1;
            platform = in.readString();
            versionCodeMin = in.readString();
            byte tmpIsForceUpgrade = in.readByte();
            isForceUpgrade = tmpIsForceUpgrade == 0 ? null : tmpIsForceUpgrade == 1;
            appVersionId = in.readString();
            isAvailable = in.readString();
            versionCode = in.readString();
            upgradeUrl = in.readString();
            notes = in.readString();
            name = in.readString();
        }

        public static final Creator<Ios> CREATOR = new Creator<Ios>() {
            @Override
            public Ios createFromParcel(Parcel in) {
                return new Ios(in);
            }

            @Override
            public Ios[] newArray(int size) {
                return new Ios[size];
            }
        };

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public Boolean getDeleted() {
            return deleted;
        }

        public void setDeleted(Boolean deleted) {
            this.deleted = deleted;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getVersionCodeMin() {
            return versionCodeMin;
        }

        public void setVersionCodeMin(String versionCodeMin) {
            this.versionCodeMin = versionCodeMin;
        }

        public Boolean getIsForceUpgrade() {
            return isForceUpgrade;
        }

        public void setIsForceUpgrade(Boolean isForceUpgrade) {
            this.isForceUpgrade = isForceUpgrade;
        }

        public String getAppVersionId() {
            return appVersionId;
        }

        public void setAppVersionId(String appVersionId) {
            this.appVersionId = appVersionId;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(String isAvailable) {
            this.isAvailable = isAvailable;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getUpgradeUrl() {
            return upgradeUrl;
        }

        public void setUpgradeUrl(String upgradeUrl) {
            this.upgradeUrl = upgradeUrl;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(versionName);
            // Writes 0 for null, 1 for true and 2 for false, matching the decode in the Parcel
            // constructor.
            dest.writeByte((byte) (deleted == null ? 0 : deleted ? 1 : 2));
            dest.writeString(platform);
            dest.writeString(versionCodeMin);
            dest.writeByte((byte) (isForceUpgrade == null ? 0 : isForceUpgrade ? 1 : 2));
            dest.writeString(appVersionId);
            dest.writeString(isAvailable);
            dest.writeString(versionCode);
            dest.writeString(upgradeUrl);
            dest.writeString(notes);
            dest.writeString(name);
        }

    }

}
