/*
 * Callback contract for leave and permission requests, with a get, post and delete handler for
 * each of the two kinds, six in all. Each handler takes its own response type, so an implementer
 * must write all six even if it uses only some.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.LeaveRequestDeleteResponse;
import com.selnetia.school_parent.api.response.LeaveRequestGetResponse;
import com.selnetia.school_parent.api.response.LeaveRequestPostResponse;
import com.selnetia.school_parent.api.response.PermissionDeleteResponse;
import com.selnetia.school_parent.api.response.PermissionGetResponse;
import com.selnetia.school_parent.api.response.PermissionPostResponse;

public interface LeavePermissionEventSubscriber {

    void onGetPermissionCompleted(PermissionGetResponse permissionGetResponse);

    void onPostPermissionCompleted(PermissionPostResponse permissionPostResponse);

    void onDeletePermissionRequestCompleted(PermissionDeleteResponse permissionDeleteResponse);

    void onGetLeaveRequestCompleted(LeaveRequestGetResponse leaveRequestGetResponse);

    void onPostLeaveRequestCompleted(LeaveRequestPostResponse leaveRequestPostResponse);

    void onDeleteLeaveRequestCompleted(LeaveRequestDeleteResponse leaveRequestDeleteResponse);
}
