/*
 * Looks up one student by id through the academic service field. It delivers the
 * StudentGetResponse, or an error response of that type, to a StudentEventSubscriber.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.response.StudentGetResponse;
import com.selnetia.school_parent.api.subscriber.StudentEventSubscriber;

public class StudentAPI  extends APIAbstract{


    //Get Student API
    public static void getStudentByID(String studentId,final StudentEventSubscriber subscriber) {
        // Returns immediately. A 401 or 403 for a signed-in user is retried once after a token
        // refresh before the subscriber is called.
        sAcademicApiInterface.getStudentByID(studentId).enqueue(new APICallback<StudentGetResponse>(StudentGetResponse.class) {

            @Override
            public void onAPIResponse(StudentGetResponse response) {
                subscriber.onGetStudentCompleted(response);
            }

        });
    }

}
