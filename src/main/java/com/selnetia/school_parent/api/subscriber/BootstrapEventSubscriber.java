/*
 * Single-method callback that hands an implementer the parsed BootstrapGetResponse.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.BootstrapGetResponse;

public interface BootstrapEventSubscriber {

    void onGetBootstrapCompleted(BootstrapGetResponse bootstrapGetResponse);
}
