/*
 * Gson reply listing one gallery's photos. It reads the "photos" key rather than "data", and
 * getPhotos returns null when that key is missing.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.GalleryImage;

import java.util.List;

public class GalleryImagesGetResponse extends GenericResponse {

    @Expose
    @SerializedName("photos")
    private List<GalleryImage> photos = null;

    public List<GalleryImage> getPhotos() {
        return photos;
    }
}
