/*
 * Reads a reply with a top-level "count" and a "data" array of LeaveData entries into two fields
 * with matching accessors.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.LeaveData;

import java.util.List;

public class LeaveRequestGetResponse extends GenericResponse {

    /**
     * Primitive, so a missing "count" reads as 0; nothing here ties it to the list's size.
     */
    @Expose
    @SerializedName("count")
    private int count;

    /**
     * Null when "data" is absent.
     */
    @Expose
    @SerializedName("data")
    private List<LeaveData> mLeaveDataList = null;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<LeaveData> getLeaveDataList() {
        return mLeaveDataList;
    }

    public void setLeaveDataList(List<LeaveData> mLeaveDataList) {
        this.mLeaveDataList = mLeaveDataList;
    }
}
