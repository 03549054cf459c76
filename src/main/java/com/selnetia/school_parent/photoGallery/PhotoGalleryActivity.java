/*
 * Shows the images of one gallery passed in by PhotoCategoryActivity and opens the image screen
 * when one is tapped. onCreate reads the "Source" extra. Only the PhotoCategoryactivity value
 * leads it to read the Gallery parcel and request that gallery's images.
 * onGetGalleryImagesCompleted turns each returned photo into a URL, stores the URLs in mImageList
 * and builds the adapter. mGallery is set in onCreate and then read by the request, the URL loop
 * and the click listener.
 */
package com.selnetia.school_parent.photoGallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.response.GalleryImagesGetResponse;
import com.selnetia.school_parent.api.response.PhotoGalleryGetResponse;
import com.selnetia.school_parent.api.subscriber.PhotoGalleryEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.model.Gallery;
import com.selnetia.school_parent.model.GalleryImage;
import com.selnetia.school_parent.photoGallery.adapter.AdapterPhotoGallery;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryActivity extends AppActivity implements PhotoGalleryEventSubscriber {

    public static final String LOG_TAG = "PhotoGalleryActivity";
    /**
     * Holds the caller's "Source" extra and is set on each launch despite its constant-like name.
     */
    private String KEY_SOURCE;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.rvPhotoGallery)
    RecyclerView rvPhotoGallery;
    @BindView(R.id.tvHeaderEvent)
    TextView tvHeaderEvent;
    private PhotoGalleryActivity mActivity;
    private LinearLayoutManager mLinearLayoutManager;
    private AdapterPhotoGallery mAdapterPhotoGallery;
    /**
     * Holds just the one gallery received in the intent, which is what the adapter is given.
     */
    private List<Gallery> mGalleryList =  new ArrayList<>();
    /**
     * Holds full image URLs; it is rebuilt on each successful response and passed both to the
     * adapter and to GalleryImageActivity.
     */
    private List<String> mImageList =  new ArrayList<>();
    private Gallery mGallery;
    private String title;


    /**
     * Carries no extras, unlike the launch from PhotoCategoryActivity that this screen loads its
     * data from.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PhotoGalleryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = PhotoGalleryActivity.this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        ButterKnife.bind(PhotoGalleryActivity.this);
        setToolbar();

        KEY_SOURCE = getIntent().getStringExtra("Source");
        if (TextUtil.isValidString(KEY_SOURCE)){

            // The comparison is case-sensitive against the exact value PhotoCategoryActivity puts
            // in the intent.
            if (KEY_SOURCE.equals("PhotoCategoryactivity")){
                // mGallery must be set before loadGalleryImage runs, because that method reads its
                // id.
                mGallery = getIntent().getParcelableExtra("PhotoGallery");
                mGalleryList.add(mGallery);
                title = getIntent().getStringExtra("Title");
                tvHeaderEvent.setText("Gallery");
                loadGalleryImage();
            }
        }
    }

    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.school_name));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked(View view){
        finish();
    }

    private void loadGalleryImage(){
        if (AppUtil.isNetworkAvailable(mActivity)){
            showProgress();
            // The gallery id selects which images the server returns, and the reply arrives in
            // onGetGalleryImagesCompleted.
            CommunicationManager.getInstance().getGalleryImages(mGallery.getGalleryId(),mActivity);

        }
    }

    private void setRecyclerPhotoGallery(){
        rvPhotoGallery.setLayoutManager(new GridLayoutManager(mActivity, 1));
        rvPhotoGallery.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives both the one-item gallery list and the list of URLs.
        mAdapterPhotoGallery = new AdapterPhotoGallery(mActivity, mGalleryList,mImageList, mPhotoGalleryListener);
        rvPhotoGallery.setAdapter(mAdapterPhotoGallery);
    }
    AdapterPhotoGallery.PhotoGalleryListener mPhotoGalleryListener = (view, position) -> {

        Intent intent = new Intent(mActivity, GalleryImageActivity.class);
        intent.putExtra("Source", "PhotoGalleryactivity");
        intent.putExtra("Position", position);
        intent.putExtra("Title",mGallery.getGalleryName());
        // The cast holds because mImageList is only ever assigned new ArrayList instances.
        intent.putStringArrayListExtra("GalleryImages", (ArrayList<String>) mImageList);
        startActivity(intent);
    };

    @Override
    public void onGetGalleryImagesCompleted(GalleryImagesGetResponse galleryImagesGetResponse) {
        hideProgress();
        if (galleryImagesGetResponse != null){
            if (galleryImagesGetResponse.isSuccess()){
                // A fresh list replaces the old one, so a repeated response does not append
                // duplicates.
                mImageList = new ArrayList<>();
                for (GalleryImage galleryImage: galleryImagesGetResponse.getPhotos()){
                    // Each URL is the base from the system property school.media.endpoint (or the
                    // built-in default), then the gallery id, a slash and the photo id; gallery 7
                    // with photo 42 gives base + "7/42".
                    mImageList.add(System.getProperty("school.media.endpoint", "https://media-host.example/images/") + mGallery.getGalleryId()+"/"+galleryImage.getPhotoId());
                }
                // A successful response with no photos still shows the server's message instead of
                // an empty grid.
                if (AppUtil.isListNotEmpty(mImageList)){
                    setRecyclerPhotoGallery();


                }
                else {
                    AppUtil.showDialogMessage(mActivity, "Gallery Images",galleryImagesGetResponse.getMessage());
                }

            }
            else {
                AppUtil.showDialogMessage(mActivity,"Gallery Images", galleryImagesGetResponse.getMessage());
            }
        }
        else {
            AppUtil.showDialogMessage(mActivity, "",getString(R.string.err_something_went_wrong));
        }
    }

    /**
     * Gallery lists are never requested here, so this callback does nothing.
     */
    @Override
    public void onGetPhotoGalleryCompleted(PhotoGalleryGetResponse photoGalleryGetResponse) {

    }
}
