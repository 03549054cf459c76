/*
 * Single-method callback that receives the FeedbackPostResponse for a feedback post.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.FeedbackPostResponse;

public interface FeedbackEventSubscriber {

    void onPostFeedbackCompleted(FeedbackPostResponse feedbackPostResponse);
}
