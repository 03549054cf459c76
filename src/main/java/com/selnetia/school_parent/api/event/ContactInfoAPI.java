/*
 * Requests the contact information through the default client and hands the typed response to the
 * ContactEventSubscriber.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.response.ContactGetResponse;
import com.selnetia.school_parent.api.subscriber.ContactEventSubscriber;

public class ContactInfoAPI extends APIAbstract {
    public static  void getContactInfo(ContactEventSubscriber contactEventSubscriber){
        // No ids are passed, so the caller cannot choose which contact record is returned from
        // here.
        sApiInterface.getContactInfo().enqueue(new APICallback<ContactGetResponse>(ContactGetResponse.class) {
            @Override
            public void onAPIResponse(ContactGetResponse response) {
                contactEventSubscriber.onGetContactInfoCompleted(response);
            }
        });
    }
}
