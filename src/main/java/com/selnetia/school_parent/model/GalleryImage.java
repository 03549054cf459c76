package com.selnetia.school_parent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A photo of a gallery. Its URL is built from the gallery id and photo id.
 */
public class GalleryImage {
    @Expose
    @SerializedName("photo_id")
    private String photoId;

    public GalleryImage() {
    }

    public String getPhotoId() {
        return photoId;
    }
}
