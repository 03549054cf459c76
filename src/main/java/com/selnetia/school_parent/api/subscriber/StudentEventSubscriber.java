/*
 * Single-method callback that receives the StudentGetResponse holding one student record.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.StudentGetResponse;

public interface StudentEventSubscriber {

    void onGetStudentCompleted(StudentGetResponse studentGetResponse);
}
