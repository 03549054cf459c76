/*
 * Reads a reply with a top-level "count" and a "data" array of PermissionData entries into two
 * fields with plain accessors.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.PermissionData;

import java.util.List;

public class PermissionGetResponse extends GenericResponse {

    /**
     * Primitive, so a missing "count" reads as 0; nothing here checks it against the list's size.
     */
    @Expose
    @SerializedName("count")
    private int count;

    /**
     * Null when "data" is absent, and an empty list when the array is empty.
     */
    @Expose
    @SerializedName("data")
    private List<PermissionData> mPermissionDataList = null;

    public List<PermissionData> getPermissionDataList() {
        return mPermissionDataList;
    }

    public void setPermissionDataList(List<PermissionData> mPermissionDataList) {
        this.mPermissionDataList = mPermissionDataList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
