/*
 * Single-method callback that receives an AddActivityGetResponse, which implementers must handle.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.AddActivityGetResponse;

public interface AddActivityEventSubscriber {

    void onGetAddActivityCompleted(AddActivityGetResponse addActivityGetResponse);
}
