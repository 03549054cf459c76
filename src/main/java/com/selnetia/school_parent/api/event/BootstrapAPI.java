/*
 * Makes the single bootstrap request on the default client and passes its typed response to the
 * BootstrapEventSubscriber.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.response.BootstrapGetResponse;
import com.selnetia.school_parent.api.subscriber.BootstrapEventSubscriber;

public class BootstrapAPI extends APIAbstract {

    public static void getBootstrap(BootstrapEventSubscriber eventSubscriber) {
        // Takes no arguments, so the request carries nothing from the caller. The method returns
        // once the call is queued.
        sApiInterface.getBootstrap()
                .enqueue(new APICallback<BootstrapGetResponse>(BootstrapGetResponse.class) {
                    @Override
                    public void onAPIResponse(BootstrapGetResponse response) {
                        eventSubscriber.onGetBootstrapCompleted(response);
                    }
                });
    }
}
