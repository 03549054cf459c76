/*
 * Lists file entries, given as plain strings, in a RecyclerView, each row with a name label and a
 * type icon. The caller supplies the strings with setData and the tap callback with initHandler.
 * Tapping a name tells the HandleClickListener only whether that entry's text contains "More". The
 * icon is chosen from an extension found in the string and loaded through Glide from a bundled
 * drawable, never from the string itself.
 */
package com.selnetia.school_parent.dashboard.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.selnetia.school_parent.listener.HandleClickListener;

import java.util.List;

public class AdapterFile extends RecyclerView.Adapter<AdapterFile.ViewHolder> {

    /**
     * Used only as the context for Glide icon loads.
     */
    private Context mContext;
    private HandleClickListener handleClickListener;
    private List<String> mFileList;

    public AdapterFile(Context context) {
        mContext = context;
    }

    public void initHandler(HandleClickListener handleClickListener) {
        this.handleClickListener = handleClickListener;
    }

    /**
     * Replaces the whole list reference and redraws every row, with no per-item change
     * notification.
     */
    public void setData(List<String> fileList) {
        this.mFileList = fileList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdapterFile.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, null);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterFile.ViewHolder holder, int position) {
        String fileUrl = mFileList.get(position);
        // The full string is shown as the name, so a URL appears exactly as given.
        holder.tvFileName.setText(fileUrl);


        holder.tvFileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = mFileList.get(position);
                // The match is case-sensitive and may fall anywhere in the text: an entry
                // containing "More" reports true, and every other entry reports false.
                if (url.contains("More")) {
                    handleClickListener.onClick(true);
                    Log.e("TAG", "onClick:" + url);
                } else {
                    handleClickListener.onClick(false);
                    Log.e("TAG", "onClick:" + url);
                }

            }
        });


        // These options are shared by every branch below. The no-document icon shows while loading
        // and on failure, and results are cached on disk at high priority.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_nodoc)
                .error(R.drawable.icon_nodoc)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);


        // The checks run in this order and the first match wins. For "notes.pdf.zip" the ".pdf"
        // test matches first, so the PDF icon is shown rather than the archive icon, because
        // contains accepts the extension anywhere in the string.
        if (fileUrl.contains(".pdf")) {
            Glide.with(mContext)
                    .load(R.drawable.icon_pdf)
                    .apply(options)
                    .into(holder.imgItemFile);
        } else if (fileUrl.contains(".txt")) {
            Glide.with(mContext)
                    .load(R.drawable.icon_txt)
                    .apply(options)
                    .into(holder.imgItemFile);
        } else if (fileUrl.contains(".png") || fileUrl.contains(".jpg")) {
            Glide.with(mContext)
                    .load(R.drawable.common_img)
                    .apply(options)
                    .into(holder.imgItemFile);
        } else if (fileUrl.contains(".mp4")) {
            Glide.with(mContext)
                    .load(R.drawable.mp4_icon)
                    .apply(options)
                    .into(holder.imgItemFile);
        } else if (fileUrl.contains(".mp3")) {
            Glide.with(mContext)
                    .load(R.drawable.icon_mpthree)
                    .apply(options)
                    .into(holder.imgItemFile);
        } else if (fileUrl.contains(".xlsx")) {
            Glide.with(mContext)
                    .load(R.drawable.xlsx)
                    .apply(options)
                    .into(holder.imgItemFile);
        } else if (fileUrl.contains(".html")) {
            Glide.with(mContext)
                    .load(R.drawable.icon_html)
                    .apply(options)
                    .into(holder.imgItemFile);
        } else if (fileUrl.contains(".docx")) {
            Glide.with(mContext)
                    .load(R.drawable.icon_msword)
                    .apply(options)
                    .into(holder.imgItemFile);
        } else if (fileUrl.contains(".rar") || fileUrl.contains(".zip")) {
            Glide.with(mContext)
                    .load(R.drawable.zip_icon)
                    .apply(options)
                    .into(holder.imgItemFile);
        } else {
            // A string that matches none of the extensions gets the generic attachment icon. For
            // example, "report.doc" lacks ".docx" and lands here.
            Glide.with(mContext)
                    .load(R.drawable.attachment)
                    .apply(options)
                    .into(holder.imgItemFile);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list given by setData, so setData must run before the RecyclerView lays out
        // rows.
        return mFileList.size();
    }


    /**
     * A static holder whose two view fields are filled by ButterKnife.bind from the row view when
     * the holder is constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFileName)
        TextView tvFileName;

        @BindView(R.id.imgItemFile)
        ImageView imgItemFile;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
