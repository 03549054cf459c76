/*
 * Feeds a ViewPager with one page per attachment, each showing the file name plus a type icon or
 * an image preview, with several pages sharing the screen width. Each page is inflated in
 * instantiateItem, added to the container and returned as its own key, which isViewFromObject
 * checks by identity and destroyItem removes. The same click listener goes to every page's main
 * layout, so a tap on any page reaches that one listener.
 */
package com.selnetia.school_parent.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.FileName;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    Context context;
    List<FileName> fileData;
    private View.OnClickListener mOnClickListener;

    public ViewPagerAdapter(Context context, List<FileName> fileData, View.OnClickListener onClickListener) {
        this.context = context;
        this.fileData = fileData;
        this.mOnClickListener = onClickListener;
    }

    /**
     * Width is a fraction of the pager. PagerAdapter's default is 1, so two files give 0.5 each
     * and three or more give about 0.33, fitting three pages side by side, while a single file
     * fills the width.
     */
    @Override
    public float getPageWidth(int position) {
        if (fileData.size() == 2) {
            return super.getPageWidth(position) / 2;
        } else if (fileData.size() >= 3) {
            return super.getPageWidth(position) / 3;
        } else {
            return super.getPageWidth(position);
        }
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated without a parent and attached by hand below, since ViewPager expects
        // instantiateItem itself to add the page to the container.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_pager_recycler, null);

        ImageView tvFileView = layout.findViewById(R.id.docFile);
        TextView fileName = layout.findViewById(R.id.fileName);
        ImageView tvPhoto = layout.findViewById(R.id.tvPhoto);
        LinearLayout llMain = layout.findViewById(R.id.llMain);
        llMain.setOnClickListener(mOnClickListener);
        fileName.setText(fileData.get(position).getName());
        // An empty name skips icon loading, leaving both image views as the layout inflates them.
        if (!fileData.get(position).getName().isEmpty()) {
            fileData(tvFileView, fileData.get(position).getName(), fileData.get(position).getUrl(), tvPhoto);
        }
        container.addView(layout);
        // The returned view is the page's key, so isViewFromObject can match it to itself.
        return layout;
    }

    private void fileData(ImageView tvFileView, String checkFile, Object filePath, ImageView tvPhoto) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.image_icon)
                .error(R.drawable.image_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // Starts with the icon shown and the photo hidden; only the image branch with a usable
        // path swaps them.
        tvFileView.setVisibility(View.VISIBLE);
        tvPhoto.setVisibility(View.GONE);
        // Uses the same substring test and order as the notification list, but only .mp4 and .mp3
        // get media icons here, so .wav and .ogg fall to the generic attachment icon.
        if (checkFile.contains(".pdf")) {
            Glide.with(context).load(R.drawable.pdf_icon).apply(requestOptions).into(tvFileView);
        } else if (checkFile.contains(".txt")) {
            Glide.with(context).load(R.drawable.icon_txt).apply(requestOptions).into(tvFileView);
        } else if (checkFile.contains(".png") || checkFile.contains(".jpg") || checkFile.contains(".tiff") || checkFile.contains(".jpeg") || checkFile.contains(".jfif") || checkFile.contains(".gif")) {
            // With no path, an image file keeps tvFileView visible but loads nothing into it.
            if (filePath != null && !filePath.toString().isEmpty()) {
                Glide.with(context).load(filePath).apply(requestOptions).into(tvPhoto);
                tvFileView.setVisibility(View.GONE);
                tvPhoto.setVisibility(View.VISIBLE);
            }

        } else if (checkFile.contains(".mp4")) {
            Glide.with(context).load(R.drawable.mp4_icon).apply(requestOptions).into(tvFileView);
        } else if (checkFile.contains(".mp3")) {
            Glide.with(context).load(R.drawable.mp3_icon).apply(requestOptions).into(tvFileView);
        } else if (checkFile.contains(".xlsx")) {
            Glide.with(context).load(R.drawable.xlsx).apply(requestOptions).into(tvFileView);
        } else if (checkFile.contains(".html")) {
            Glide.with(context).load(R.drawable.icon_html).apply(requestOptions).into(tvFileView);
        } else if (checkFile.contains(".docx") || checkFile.contains(".doc")) {
            Glide.with(context).load(R.drawable.docs_icon).apply(requestOptions).into(tvFileView);
        } else if (checkFile.contains(".rar") || checkFile.contains(".zip")) {
            Glide.with(context).load(R.drawable.zip_icon).apply(requestOptions).into(tvFileView);
        } else if (!checkFile.isEmpty()) {
            Glide.with(context).load(R.drawable.attachment).apply(requestOptions).into(tvFileView);
        }

    }

    @Override
    public int getCount() {
        return fileData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Removes the page view that instantiateItem returned; the cast assumes the container is a
     * ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);

    }
}
