/*
 * Loads gallery data in two steps, each an asynchronous call whose result goes to a
 * PhotoGalleryEventSubscriber. First comes the gallery list, then the images of one gallery chosen
 * by id. Both methods use the gallery service field reached via APIAbstract.
 */
package com.selnetia.school_parent.api.event;

import com.selnetia.school_parent.api.remote.APICallback;
import com.selnetia.school_parent.api.response.GalleryImagesGetResponse;
import com.selnetia.school_parent.api.response.PhotoGalleryGetResponse;
import com.selnetia.school_parent.api.subscriber.PhotoGalleryEventSubscriber;

public class PhotoGalleryAPI extends APIAbstract {

    //Get PhotoGallery API
    public static void getPhotoGallery(final PhotoGalleryEventSubscriber subscriber) {
        // Takes no arguments. Every caller gets the same list request, and its result arrives at
        // onGetPhotoGalleryCompleted.
        sGalleryApiInterface.getPhotoGallery().enqueue(new APICallback<PhotoGalleryGetResponse>(PhotoGalleryGetResponse.class) {

            @Override
            public void onAPIResponse(PhotoGalleryGetResponse response) {
                subscriber.onGetPhotoGalleryCompleted(response);
            }

        });
    }

    //Get Gallery Images API
    public static void getGalleryImages(String galleryId, final PhotoGalleryEventSubscriber subscriber) {
        // galleryId selects the gallery whose images are fetched. The result, or an error response
        // of the same type, goes to onGetGalleryImagesCompleted.
        sGalleryApiInterface.getGalleryImages( galleryId).enqueue(new APICallback<GalleryImagesGetResponse>(GalleryImagesGetResponse.class) {

            @Override
            public void onAPIResponse(GalleryImagesGetResponse response) {
                subscriber.onGetGalleryImagesCompleted(response);
            }

        });
    }
}
