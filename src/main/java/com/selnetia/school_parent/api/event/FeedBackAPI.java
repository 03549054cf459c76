/*
 * Sends a feedback request through the default client and passes the server's reply to the
 * FeedbackEventSubscriber.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.request.FeedbackRequest;
import com.selnetia.school_parent.api.response.FeedbackPostResponse;
import com.selnetia.school_parent.api.subscriber.FeedbackEventSubscriber;

public class FeedBackAPI extends APIAbstract {
    public static void postFeedback(FeedbackRequest feedbackRequest,
                                    FeedbackEventSubscriber eventSubscriber) {
        // The request object is posted unchanged; nothing is validated here. The method returns
        // once the call is queued.
        sApiInterface.postFeedback(feedbackRequest)
                .enqueue(new APICallback<FeedbackPostResponse>(FeedbackPostResponse.class) {
                    @Override
                    public void onAPIResponse(FeedbackPostResponse response) {
                        eventSubscriber.onPostFeedbackCompleted(response);
                    }
                });
    }
}
