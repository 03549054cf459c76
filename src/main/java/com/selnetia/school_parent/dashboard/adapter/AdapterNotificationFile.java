/*
 * Shows attachment rows in a RecyclerView, each with an icon or an image preview chosen from the
 * file name, the name itself, and a checkbox. The FileName list passed in backs every row count,
 * bind and clear. Each item's check flag is the checkbox state, so getCheckedList reads the
 * selection straight from that list. Taps and long presses on a row both go to the listener's
 * onDetailClick, while checkbox taps flip the item's flag and rebind only that row.
 */
package com.selnetia.school_parent.dashboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.DownloadFile;
import com.selnetia.school_parent.model.FileName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdapterNotificationFile extends RecyclerView.Adapter<AdapterNotificationFile.ViewHolder> {
    /**
     * Held by reference, not copied: binding reads it, checkbox taps write check flags into its
     * items, and clear() empties it, so the caller's list changes too.
     */
    private final List<FileName> mFileList;
    private final Context mContext;
    private final boolean downloadStatus;
    private AdapterNotificationFile.AttachmentItemListener mAttachmentItemListener;
    private List<DownloadFile> downloadItem = new ArrayList<>();
    /**
     * Collects the items whose check flag is set, in list order, and returns an empty list when
     * nothing is checked or the list is null.
     */
    public List<FileName> getCheckedList() {
        List<FileName> checkedList = new ArrayList<>();
        if (mFileList != null) {
            for (FileName fileName : mFileList) {
                if (fileName.getCheck()) {
                    checkedList.add(fileName);
                }
            }
        }
        return checkedList;
    }
    public AdapterNotificationFile(List<FileName> mFileList, Context mContext, boolean downloadStatus, AttachmentItemListener mAttachmentItemListener) {
        this.mFileList = mFileList;
        this.mContext = mContext;
        this.downloadStatus = downloadStatus;
        this.mAttachmentItemListener = mAttachmentItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the XML layout params of the row root are dropped, and the
        // RecyclerView's layout manager supplies defaults instead.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_file_notification, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int itemPosition) {
        String fileName = mFileList.get(itemPosition).getName();
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.image_icon)
                .error(R.drawable.image_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Object filePath = mFileList.get(itemPosition).getUrl();
        // Resets the icon, the preview visibility and both backgrounds first, because a recycled
        // holder may still show the previous row's image or PDF background.
        holder.ivFileImage.setVisibility(View.GONE);
        holder.tvFileView.setVisibility(View.VISIBLE);
        holder.fileName.setText(mFileList.get(itemPosition).getName());
        holder.logeFileBg.setBackground(mContext.getResources().getDrawable(R.drawable.image_icon));
        holder.rlFileViewBg.setBackground(mContext.getResources().getDrawable(R.drawable.attachment_doc_bg));
        // A null name keeps the reset state: the generic background, with tvFileView showing
        // whatever image it last held.
        if (fileName != null) {
            holder.tvFileView.setImageResource(R.drawable.iv_logo);
            // Matching is by substring in branch order, so the first hit wins: report.pdf.zip
            // shows the PDF icon, and since .doc is a substring of .docx the second test alone
            // would already match both.
            if (fileName.contains(".pdf")) {
                Glide.with(mContext).load(R.drawable.pdf_icon).apply(requestOptions).into(holder.tvFileView);
                holder.rlFileViewBg.setBackground(mContext.getResources().getDrawable(R.drawable.attachment_pdf_bg));
                holder.logeFileBg.setBackground(mContext.getResources().getDrawable(R.drawable.image_icon));
            } else if (fileName.contains(".txt")) {
                Glide.with(mContext).load(R.drawable.icon_txt).apply(requestOptions).into(holder.tvFileView);
            } else if (fileName.contains(".png") || fileName.contains(".jpg") || fileName.contains(".tiff") || fileName.contains(".jpeg") || fileName.contains(".jfif") || fileName.contains(".gif")) {
                if (filePath != null) {
                    String file = filePath.toString();
                    if (!file.isEmpty()) {
                        holder.ivFileImage.setVisibility(View.VISIBLE);
                        holder.tvFileView.setVisibility(View.GONE);
                        Glide.with(mContext).load(file).apply(requestOptions).into(holder.ivFileImage);

                    } else {
                        holder.ivFileImage.setVisibility(View.GONE);
                        holder.tvFileView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (fileName.contains(".mp4") || fileName.contains(".wav")) {
                Glide.with(mContext).load(R.drawable.mp4_icon).apply(requestOptions).into(holder.tvFileView);
            } else if (fileName.contains(".mp3") || fileName.contains(".ogg")) {
                Glide.with(mContext).load(R.drawable.mp3_icon).apply(requestOptions).into(holder.tvFileView);
            } else if (fileName.contains(".xlsx")) {
                Glide.with(mContext).load(R.drawable.xlsx).apply(requestOptions).into(holder.tvFileView);
            } else if (fileName.contains(".html")) {
                Glide.with(mContext).load(R.drawable.icon_html).apply(requestOptions).into(holder.tvFileView);
            } else if (fileName.contains(".docx") || fileName.contains(".doc")) {
                Glide.with(mContext).load(R.drawable.docs_icon).apply(requestOptions).into(holder.tvFileView);
            } else if (fileName.contains(".rar") || fileName.contains(".zip")) {
                Glide.with(mContext).load(R.drawable.zip_icon).apply(requestOptions).into(holder.tvFileView);
            } else {
                Glide.with(mContext).load(R.drawable.attachment).apply(requestOptions).into(holder.tvFileView);
            }
        }

        // The listeners capture itemPosition from this bind, so the item they act on is whatever
        // sits at that index when the row is tapped.
        holder.rlFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttachmentItemListener.onDetailClick(mFileList.get(itemPosition));
            }
        });
        holder.cbItemFile.setChecked(mFileList.get(itemPosition).getCheck());
        // Flips the stored flag rather than reading the CheckBox, then notifyItemChanged rebinds
        // this row so the setChecked call above redraws it from the item.
        holder.cbItemFile.setOnClickListener(view -> {
            mFileList.get(itemPosition).setCheck(!mFileList.get(itemPosition).getCheck());
            notifyItemChanged(itemPosition);
        });
        // A long press does the same as a tap and returns true to consume the event, so no click
        // follows it.
        holder.rlFileView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mAttachmentItemListener.onDetailClick(mFileList.get(itemPosition));
                return true;
            }
        });
        // For each item with a non-empty URL, builds a path of that name under the public
        // Downloads directory and stops at the first one not present on disk.
        for (FileName fileName1 : mFileList) {
            if (fileName1.getUrl() != null && !fileName1.getUrl().toString().isEmpty()) {
                String Path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + fileName1.getName()));
                File file = new File(Path);
                if (!file.exists()) {
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mFileList.size();
    }

    /**
     * size is read before clear(), since afterwards it is 0 and the removal notice would cover no
     * rows.
     */
    public void clear() {
        int size = mFileList.size();
        this.mFileList.clear();
        notifyItemRangeRemoved(0, size);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFileView)
        ImageView tvFileView;
        @BindView(R.id.logeFileBg)
        ImageView logeFileBg;
        @BindView(R.id.rlFileViewBg)
        RelativeLayout rlFileViewBg;
        @BindView(R.id.tvFileImage)
        ImageView ivFileImage;
        @BindView(R.id.fileName)
        TextView fileName;
        @BindView(R.id.cbItemFile)
        CheckBox cbItemFile;
        @BindView(R.id.rlFileView)
        RelativeLayout rlFileView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * onDetailClick receives the FileName of the row on a tap or a long press.
     */
    public interface AttachmentItemListener {
        void onDetailClick(FileName fileName);
        void mangeDownbloadIconVIsibility(boolean downloadStatus);
    }
}
