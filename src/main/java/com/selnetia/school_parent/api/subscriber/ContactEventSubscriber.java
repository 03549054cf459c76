/*
 * Single-method callback that receives the parsed ContactGetResponse for contact info.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.ContactGetResponse;

public interface ContactEventSubscriber {

    void onGetContactInfoCompleted(ContactGetResponse contactGetResponse);
}
