/*
 * Gallery callbacks: one handler for the gallery listing and one for its images, each with its own
 * response type.
 */
package com.selnetia.school_parent.api.subscriber;

import com.selnetia.school_parent.api.response.GalleryImagesGetResponse;
import com.selnetia.school_parent.api.response.PhotoGalleryGetResponse;

public interface PhotoGalleryEventSubscriber {

    void onGetPhotoGalleryCompleted(PhotoGalleryGetResponse photoGalleryGetResponse);
    void onGetGalleryImagesCompleted(GalleryImagesGetResponse galleryImagesGetResponse);
}
