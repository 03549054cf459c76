/*
 * Lists, creates and deletes a student's leave requests and permissions through the default
 * client. The two kinds mirror each other: a list by student id, a post with a request object, and
 * a delete by record id. Every reply goes to its own method on one LeavePermissionEventSubscriber,
 * so one subscriber can serve a screen that shows both kinds.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.request.LeavePostRequest;
import com.selnetia.school_parent.api.request.PermissionPostRequest;
import com.selnetia.school_parent.api.response.LeaveRequestDeleteResponse;
import com.selnetia.school_parent.api.response.LeaveRequestGetResponse;
import com.selnetia.school_parent.api.response.LeaveRequestPostResponse;
import com.selnetia.school_parent.api.response.PermissionDeleteResponse;
import com.selnetia.school_parent.api.response.PermissionGetResponse;
import com.selnetia.school_parent.api.response.PermissionPostResponse;
import com.selnetia.school_parent.api.subscriber.LeavePermissionEventSubscriber;

public class LeavePermissionAPI extends APIAbstract {

    /**
     * Reports through onGetLeaveRequestCompleted, separately from the permission list, so a
     * subscriber can load both lists at once.
     */
    public static void getLeaveList(String studentId,
                                    boolean includeAll,
                                    LeavePermissionEventSubscriber eventSubscriber){

        // The student id is sent as given, so an empty or unknown id reaches the server unchecked.
        sApiInterface.getLeaveList(studentId).enqueue(new APICallback<LeaveRequestGetResponse>(LeaveRequestGetResponse.class) {
            @Override
            public void onAPIResponse(LeaveRequestGetResponse response) {
                eventSubscriber.onGetLeaveRequestCompleted(response);
            }
        });
    }
    /**
     * The leave request object is posted unchanged. The reply comes back through
     * onPostLeaveRequestCompleted.
     */
    public static void postLeaveRequest(LeavePostRequest leavePostRequest,
                                        LeavePermissionEventSubscriber eventSubscriber){
        sApiInterface.postLeaveRequest(leavePostRequest).enqueue(new APICallback<LeaveRequestPostResponse>(LeaveRequestPostResponse.class) {
            @Override
            public void onAPIResponse(LeaveRequestPostResponse response) {
                eventSubscriber.onPostLeaveRequestCompleted(response);
            }
        });
    }
    /**
     * Deletes by leave id alone. Nothing here checks that the id came from an earlier list or
     * belongs to the student.
     */
    public static void deleteLeaveRequest(String leaveId,
                                          LeavePermissionEventSubscriber eventSubscriber){
        sApiInterface.deleteLeaveRequest(leaveId).enqueue(new APICallback<LeaveRequestDeleteResponse>(LeaveRequestDeleteResponse.class) {
            @Override
            public void onAPIResponse(LeaveRequestDeleteResponse response) {
                eventSubscriber.onDeleteLeaveRequestCompleted(response);
            }
        });
    }
    /**
     * Mirrors getLeaveList for permissions, with the same arguments and a permission-specific
     * response and callback.
     */
    public static void getPermissionList(String studentId,
                                         boolean includeAll,
                                         LeavePermissionEventSubscriber eventSubscriber){
        sApiInterface.getPermissionList(studentId).enqueue(new APICallback<PermissionGetResponse>(PermissionGetResponse.class) {
            @Override
            public void onAPIResponse(PermissionGetResponse response) {
                eventSubscriber.onGetPermissionCompleted(response);
            }
        });
    }
    /**
     * The permission request object is posted unchanged. The reply comes back through
     * onPostPermissionCompleted.
     */
    public static void postPermissionRequest(PermissionPostRequest permissionPostRequest,
                                             LeavePermissionEventSubscriber eventSubscriber){
        sApiInterface.postPermissionRequest(permissionPostRequest).enqueue(new APICallback<PermissionPostResponse>(PermissionPostResponse.class) {
            @Override
            public void onAPIResponse(PermissionPostResponse response) {
                eventSubscriber.onPostPermissionCompleted(response);
            }
        });
    }
    /**
     * Deletes by permission id alone. The reply goes to onDeletePermissionRequestCompleted,
     * separate from the leave delete callback.
     */
    public static void deletePermission(String permissionId,
                                        LeavePermissionEventSubscriber eventSubscriber){
        sApiInterface.deletePermission(permissionId).enqueue(new APICallback<PermissionDeleteResponse>(PermissionDeleteResponse.class) {
            @Override
            public void onAPIResponse(PermissionDeleteResponse response) {
                eventSubscriber.onDeletePermissionRequestCompleted(response);
            }
        });
    }
}
