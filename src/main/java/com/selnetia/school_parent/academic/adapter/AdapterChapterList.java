/*
 * Lists Chapter entries in a RecyclerView. Each row shows the chapter name plus a status label and
 * a status icon, both looked up from the chapter's status key through Constant.StatusTypes. Row
 * taps go to an optional listener along with the current adapter position. The caller's list is
 * shared, so removeItem and restoreItem edit it in place and notify the RecyclerView of the one
 * changed row.
 */
package com.selnetia.school_parent.academic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.utils.Constant;
import com.selnetia.school_parent.model.Chapter;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;

import java.util.List;

public class AdapterChapterList extends RecyclerView.Adapter<AdapterChapterList.ViewHolder> {

    /**
     * No default value is set here, so the list a constructor receives must be non-null before
     * getItemCount runs.
     */
    private List<Chapter> mChapterList;
    /**
     * Used by onBindViewHolder to resolve the status icon drawable.
     */
    private Context mContext;
    private AcademicChapterItemListener mAcademicChapterItemListener;

    public AdapterChapterList(Context context, List<Chapter> chapterList) {
        this.mChapterList = chapterList;
        this.mContext = context;
    }

    public AdapterChapterList(Context context, List<Chapter> chapterList, AcademicChapterItemListener itemListener) {
        this.mChapterList = chapterList;
        this.mContext = context;
        this.mAcademicChapterItemListener = itemListener;
    }

    @NonNull
    @Override
    public AdapterChapterList.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_list,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (AppUtil.isListNotEmpty(mChapterList)) {
            Chapter chapter = mChapterList.get(position);
            // The same status key drives both the label and the icon, so the two stay consistent
            // for a row; mContext is passed because the icon lookup needs a context.
            holder.tvStatus.setText(Constant.StatusTypes.getChapterStatusByKey(chapter.getStatus()));
            holder.tvChapter.setText(chapter.getChapterName());
            holder.ivStatus.setImageDrawable(Constant.StatusTypes.getChapterStatusIconByKey(chapter.getStatus(), mContext));
        }
    }

    @Override
    public int getItemCount() {
        return mChapterList.size();
    }

    /**
     * Returns the remaining count, so the caller can react when it reaches 0.
     */
    public int removeItem(int position) {
        mChapterList.remove(position);
        notifyItemRemoved(position);
        return mChapterList.size();
    }

    /**
     * Puts a chapter back at position, for example after a removal is undone; notifyItemInserted
     * updates just that row instead of the whole list.
     */
    public void restoreItem(Chapter chapter, int position) {
        mChapterList.add(position, chapter);
        notifyItemInserted(position);
    }

    private Chapter getItemAt(int position) {
        return mChapterList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutChapter)
        LinearLayout layoutChapter;
        @BindView(R.id.layoutChapterBg)
        LinearLayout layoutChapterBg;
        @BindView(R.id.tvChapter)
        TextView tvChapter;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The position is read when tapped, so it reflects rows removed or restored since
            // binding; it may be RecyclerView.NO_POSITION (-1) while the row is leaving.
            layoutChapter.setOnClickListener(view -> {
                if (AdapterChapterList.this.mAcademicChapterItemListener != null) {
                    AdapterChapterList.this.mAcademicChapterItemListener.onViewItem(view, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface AcademicChapterItemListener {
        void onViewItem(View view, int position);
    }
}
