/*
 * Gson reply for the gallery list: "data" elements map to Gallery objects, and a missing key
 * leaves getData returning null.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.Gallery;

import java.util.List;

public class PhotoGalleryGetResponse extends GenericResponse {

    @Expose
    @SerializedName("data")
    private List<Gallery> data = null;

    public List<Gallery> getData() {
        return data;
    }
}
