/*
 * Holds one shared APIInterface client for each backend, built by APIUtil when the class is first
 * initialized, so every request class here reaches them as inherited statics.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APIInterface;
import com.selnetia.school_parent.api.utils.APIUtil;

public class APIAbstract {

    public static APIInterface sApiInterface = APIUtil.getAPI();
    public static APIInterface sAcademicApiInterface = APIUtil.getMasterAPI();
    public static APIInterface sAuthApiInterface = APIUtil.getAuthAPI();
    public static APIInterface sFeeManagementApiInterface = APIUtil.getFeeManagementAPI();
    public static APIInterface sNotificationApiInterface = APIUtil.getNotificationServiceAPI();
    public static APIInterface sGalleryApiInterface = APIUtil.getGalleryServiceAPI();
    public static APIInterface sOnlineFeePayment = APIUtil.getOnlineFeePayment();

    /**
     * Filled by the same getMasterAPI call as sAcademicApiInterface, and read by AddActivityAPI.
     */
    public static APIInterface sMasterApiInterface = APIUtil.getMasterAPI();

}
