/*
 * Shows a swipeable full-screen pager over a list of image URLs handed over by the grid screen,
 * opened at the tapped position, with buttons to share or save the image currently shown. onCreate
 * binds views and sets the toolbar. It copies the list, position and title from the Intent only
 * when Source is PhotoGalleryactivity, then builds the pager from them. Share and save both pick
 * the URL through the pager's current item, so they act on whatever image the user has swiped to.
 */
package com.selnetia.school_parent.photoGallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.photoGallery.adapter.AdapterGalleryFullScreenImage;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryFullScreenImageActivity extends AppActivity {

    public static final String LOG_TAG = "GalleryFullScreenImageActivity";
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.vpGalleryImage)
    ViewPager vpGalleryImage;
    @BindView(R.id.tvHeaderEvent)
    TextView tvHeaderEvent;
    private GalleryFullScreenImageActivity mActivity;
    /**
     * Starts empty so the pager has no pages when the Intent does not come from the grid screen.
     */
    private List<String> mImageList = new ArrayList<>();
    private int mPosition;
    private String KEY_SOURCE;
    private String title;

    /**
     * Adds no extras, so a screen opened this way finds no Source and keeps the empty list.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, GalleryFullScreenImageActivity.class);
        activity.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_fullscreen_image);
        // Binding must follow setContentView so the ids exist, and setToolbar must follow binding
        // because it writes to the bound views.
        ButterKnife.bind(this);
        setToolbar();

        KEY_SOURCE = getIntent().getStringExtra("Source");
        if (TextUtil.isValidString(KEY_SOURCE)) {
            if (KEY_SOURCE.equals("PhotoGalleryactivity")) {
                mImageList=getIntent().getStringArrayListExtra("PhotoGallery");
                mPosition=getIntent().getIntExtra("Position",0);
                title=getIntent().getStringExtra("Title");
                tvHeaderEvent.setText(title);
            }
        }
        // Runs after the extras are read, so the adapter gets the passed list and the pager can
        // jump to the passed position.
        initProductImages();

        // Asks for write, manage-storage and media-image permissions together under request code
        // 1. It asks only when the system reports that no rationale should be shown.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.MANAGE_EXTERNAL_STORAGE,Manifest.permission.READ_MEDIA_IMAGES}, 1);
        }
    }

    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.school_name));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked(View v) {

        finish();
    }

    @OnClick(R.id.tvShare)
    public void tvShareClicked() {
        // The share title is the school name, then " | ", then the event header text, so the same
        // header shown on screen goes into the share text.
        String title =getString(R.string.school_name)+" | "+tvHeaderEvent.getText().toString();
        AppUtil.shareImageFromUrl(mActivity, title, "", mImageList.get(vpGalleryImage.getCurrentItem()));
    }

    @OnClick(R.id.tvSave)
    public void tvSaveClicked() {
        showProgress("Downloading...");
        // Records whether a delayed hideProgress was posted, so that on every path through this
        // method the progress display is hidden exactly once.
        boolean queued = false;
        if (AppUtil.isStoragePermissionGranted(mActivity)) {

            if (AppUtil.isNetworkAvailable(mActivity)){
                if(AppUtil.downloadImageFromUrl(mActivity,
                        mImageList.get(vpGalleryImage.getCurrentItem()),tvHeaderEvent.getText().toString())){
                    // hideProgress is posted 500 ms later when downloadImageFromUrl returns true;
                    // otherwise it runs at the end of this method.
                    queued = true;
                    new Handler().postDelayed(() -> hideProgress(), 500);
                }
            }
        } else {
            // Without storage permission, only Android 13 (TIRAMISU) and later still try the
            // download; older versions go straight to hiding the progress below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (AppUtil.isNetworkAvailable(mActivity)){
                    if(AppUtil.downloadImageFromUrl(mActivity,
                            mImageList.get(vpGalleryImage.getCurrentItem()),tvHeaderEvent.getText().toString())){
                        queued = true;
                        new Handler().postDelayed(() -> hideProgress(), 500);
                    }
                }
            }
        }
        if (!queued) {
            hideProgress();
        }

    }

    /**
     * The adapter is built over mImageList, and setCurrentItem runs after setAdapter so the page
     * at mPosition exists. mPosition is 0 when no Position extra was sent.
     */
    private void initProductImages() {


        AdapterGalleryFullScreenImage adapterImageViewPager = new AdapterGalleryFullScreenImage(this, mImageList);
        vpGalleryImage.setAdapter(adapterImageViewPager);
        vpGalleryImage.setCurrentItem(mPosition);

    }
}
