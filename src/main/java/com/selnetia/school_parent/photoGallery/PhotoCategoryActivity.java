/*
 * Shows the list of photo galleries as a single column and opens one when it is tapped. onCreate
 * binds the views and sets the toolbar. If the network is available, it shows progress and asks
 * CommunicationManager for the galleries, passing this activity as the subscriber. The reply comes
 * back through onGetPhotoGalleryCompleted. That callback hides progress, replaces mGalleryList and
 * builds the adapter, or shows a dialog if the request failed. A tap launches PhotoGalleryActivity
 * with the source tag, title and Gallery parcel that screen reads.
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
import com.selnetia.school_parent.photoGallery.adapter.AdapterPhotoCategory;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoCategoryActivity extends AppActivity implements PhotoGalleryEventSubscriber {

    public static final String LOG_TAG = "PhotoCategoryActivity";
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.rvPhotoCategory)
    RecyclerView rvGalleryCategory;
    private PhotoCategoryActivity mActivity;
    private LinearLayoutManager mLinearLayoutManager;
    private AdapterPhotoCategory mAdapterPhotoCategory;
    /**
     * Starts empty and is replaced, not appended to, by the server's list in the completion
     * callback.
     */
    private List<Gallery> mGalleryList = new ArrayList<>();

    /**
     * Launches with no extras, because this screen reads none.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PhotoCategoryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mActivity is used both as the Context and as the subscriber handed to the network call.
        mActivity = PhotoCategoryActivity.this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_category);
        // Binding has to come before setToolbar, because setToolbar dereferences the bound views.
        ButterKnife.bind(PhotoCategoryActivity.this);
        setToolbar();

        loadGalleryData();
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
    private void loadGalleryData(){
        // With no network, nothing is requested and no message is shown, so the screen stays
        // empty.
        if (AppUtil.isNetworkAvailable(mActivity)){
            showProgress();
            CommunicationManager.getInstance().getPhotoGallery(mActivity);

        }
    }

    private void setRecyclerPhotoCategory(){
        if (AppUtil.isListNotEmpty(mGalleryList)){
            // A grid with a span count of 1 lays the items out as a single column.
            rvGalleryCategory.setLayoutManager(new GridLayoutManager(mActivity, 1));
            rvGalleryCategory.setItemAnimator(new DefaultItemAnimator());

            // The adapter is created only once data has arrived; an empty list gets a dialog
            // instead.
            mAdapterPhotoCategory = new AdapterPhotoCategory(mActivity, mGalleryList, mPhotoCategoryListener);
            rvGalleryCategory.setAdapter(mAdapterPhotoCategory);
        }
        else {
            AppUtil.showDialogMessage(mActivity, "Photo Gallery",getString(R.string.err_list_is_empty));
        }
    }
    /**
     * The position indexes mGalleryList directly, so it relies on the adapter showing items in the
     * same order as the list.
     */
    AdapterPhotoCategory.PhotoCategoryListener mPhotoCategoryListener = (view, position) -> {
        Gallery gallery = mGalleryList.get(position);
        Intent intent = new Intent(mActivity, PhotoGalleryActivity.class);
        // This value must match, character for character, the string PhotoGalleryActivity compares
        // against, or that screen loads nothing.
        intent.putExtra("Source", "PhotoCategoryactivity");
        intent.putExtra("Title",gallery.getGalleryName());
        intent.putExtra("PhotoGallery", gallery);
        startActivity(intent);
    };

    @Override
    public void onGetPhotoGalleryCompleted(PhotoGalleryGetResponse photoGalleryGetResponse) {
        // Progress is hidden first, so it is cleared on every path, including a null response.
        hideProgress();
        if (photoGalleryGetResponse != null){
            if (photoGalleryGetResponse.isSuccess()){
                mGalleryList = photoGalleryGetResponse.getData();
                setRecyclerPhotoCategory();

            }
            else {
                AppUtil.showDialogMessage(mActivity, "Photo Gallery",photoGalleryGetResponse.getMessage());
            }

        }
        else {
            AppUtil.showDialogMessage(mActivity, "",getString(R.string.err_something_went_wrong));
        }
    }

    /**
     * The subscriber interface requires this method, but this screen only requests galleries, so
     * image results are ignored.
     */
    @Override
    public void onGetGalleryImagesCompleted(GalleryImagesGetResponse galleryImagesGetResponse) {

    }
}
