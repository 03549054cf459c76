/*
 * Shows a two-column grid of image URLs passed in the Intent and opens the full-screen pager when
 * a cell is tapped. onCreate reads the list from the GalleryImages extra, along with the title,
 * only when Source is PhotoGalleryactivity, then builds the grid. The tap listener forwards the
 * same list under the PhotoGallery key. It also passes the tapped position, the title and the same
 * Source value that the full-screen screen checks for.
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
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.photoGallery.adapter.AdapterGalleryImage;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryImageActivity extends AppActivity {

    public static final String LOG_TAG = "GalleryImageActivity";
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.tvHeaderEvent)
    TextView tvHeaderEvent;
    @BindView(R.id.rvGalleryImages)
    RecyclerView rvGalleryImages;
    private GalleryImageActivity mActivity;
    /**
     * Declared as LinearLayoutManager but holds a GridLayoutManager, which is its subclass.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private AdapterGalleryImage mAdapterGalleryImage;
    /**
     * This default empty list is kept when the Intent is not from the expected source, so the grid
     * shows nothing.
     */
    private List<String> mImageList=new ArrayList<>();
    private String KEY_SOURCE;
    private int mPosition;
    private String title;

    public static void start(Activity activity) {
        Intent i = new Intent(activity, GalleryImageActivity.class);
        activity.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_image);
        ButterKnife.bind(this);
        setToolbar();

        KEY_SOURCE = getIntent().getStringExtra("Source");
        if (TextUtil.isValidString(KEY_SOURCE)) {
            if (KEY_SOURCE.equals("PhotoGalleryactivity")) {
                mImageList=getIntent().getStringArrayListExtra("GalleryImages");
                mPosition=getIntent().getIntExtra("Position",0);
                title=getIntent().getStringExtra("Title");
                tvHeaderEvent.setText(title);
            }
        }
        setRecyclerGalleryImages();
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

    private void setRecyclerGalleryImages() {

        // Span count 2 lays the images out two per row.
        mLinearLayoutManager = new GridLayoutManager(mActivity, 2);
        rvGalleryImages.setLayoutManager(mLinearLayoutManager);
        rvGalleryImages.setItemAnimator(new DefaultItemAnimator());
        mAdapterGalleryImage = new AdapterGalleryImage(mActivity, mImageList,mGalleryImageListener);
        rvGalleryImages.setAdapter(mAdapterGalleryImage);
    }

    /**
     * A field initializer, so the listener exists before setRecyclerGalleryImages hands it to the
     * adapter.
     */
    AdapterGalleryImage.GalleryImageListener mGalleryImageListener = new AdapterGalleryImage.GalleryImageListener() {
        @Override
        public void onViewItem(View v, int position) {
            // The position comes from the adapter, so it indexes mImageList and becomes the
            // pager's starting page.
            Intent intent = new Intent(mActivity, GalleryFullScreenImageActivity.class);
            intent.putExtra("Source", "PhotoGalleryactivity");
            intent.putExtra("Position",position);
            intent.putExtra("Title",title);
            // The cast holds because mImageList is only ever the ArrayList default or the
            // ArrayList returned by getStringArrayListExtra. The full-screen screen reads the list
            // back from the PhotoGallery key.
            intent.putStringArrayListExtra("PhotoGallery", (ArrayList<String>) mImageList);
            startActivity(intent);
        }
    };

}
