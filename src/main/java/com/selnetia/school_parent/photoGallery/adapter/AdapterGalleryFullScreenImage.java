/*
 * Supplies the pages of a swipeable full-screen image viewer from a list of image URL strings, one
 * page per entry. instantiateItem inflates a page, binds the shared imgDisplay field to that
 * page's image view, stretches the view to the display's pixel size and starts loading the image.
 * destroyItem detaches the page again. Because instantiateItem returns the page view itself as the
 * page key, isViewFromObject can compare by identity.
 */
package com.selnetia.school_parent.photoGallery.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.commonutil.images.ImageUtil;
import com.selnetia.school_parent.utils.customui.imageview.TouchImageView;

import java.util.List;

/**
 * Full Screen Show Image Adapter
 */
public class AdapterGalleryFullScreenImage extends PagerAdapter {

    private Context mContext;
    private List<String> mGalleryImages;

    private LayoutInflater mLayoutInflater;

    public AdapterGalleryFullScreenImage(Context context, List<String> galleryImages) {
        mContext = context;
        mGalleryImages = galleryImages;
    }

    @Override
    public int getCount() {
        return this.mGalleryImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = mLayoutInflater.inflate(R.layout.item_gallery_full_screen_image, container, false);
        // Binding onto the adapter rebinds its single imgDisplay field on each call, so afterwards
        // that field refers to the image view of the most recently created page.
        ButterKnife.bind(this, view);

        ViewGroup.LayoutParams params = imgDisplay.getLayoutParams();

        if (mContext != null) {
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            if (displayMetrics != null) {
                // Sizes the image to the whole display; for example, a 1080 by 1920 pixel screen
                // gives a width of 1080 and a height of 1920.
                params.height = displayMetrics.heightPixels;
                params.width = displayMetrics.widthPixels;
            }
        }
        imgDisplay.setLayoutParams(params);

        // Load full size image
        ImageUtil.loadImage(mGalleryImages.get(position) + "?full_size=true", imgDisplay);

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((RelativeLayout) object);
    }

    @BindView(R.id.imgDisplay)
    TouchImageView imgDisplay;
}
