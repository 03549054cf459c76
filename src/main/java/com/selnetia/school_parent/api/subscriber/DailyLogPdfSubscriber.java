/*
 * Hands over a raw OkHttp ResponseBody, which can be read only once and must be closed.
 */
package com.selnetia.school_parent.api.subscriber;

import okhttp3.ResponseBody;

public interface DailyLogPdfSubscriber {


    void onGetPdfDownloadCompleted(ResponseBody responseBody);
}
