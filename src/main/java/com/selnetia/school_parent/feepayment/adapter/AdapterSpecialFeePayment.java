/*
 * Lists special fees as rows showing paid status, term name, total amount and due date, and lets
 * one row at a time unfold to show a nested list of recurring items. mSelectedItemPosition records
 * the unfolded row: the arrow's click handler changes it, and onBindViewHolder draws every row
 * from it. Each bind creates a new AdapterSpecialFeeRecurringList for that row, handing it the
 * whole fee list, the row position and mSpecialFeeRecurringListener, which toggles an item's
 * selection and redraws that inner list. Taps on a row's body go to the SpecialFeeListener passed
 * in, after an analytics event.
 */
package com.selnetia.school_parent.feepayment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.utils.Constant;
import com.selnetia.school_parent.model.SpecialFee;
import com.selnetia.school_parent.utils.analytics.RAnalyticsManager;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;
import com.selnetia.school_parent.utils.commonutil.content.ContextUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;

import java.util.List;

public class AdapterSpecialFeePayment extends RecyclerView.Adapter<AdapterSpecialFeePayment.ViewHolder> {

    private Context mContext;
    private List<SpecialFee> mSpecialFee;
    private SpecialFeeListener mSpecialFeeListener;
    /**
     * NO_POSITION means that no row is unfolded, and at most one position is held at a time.
     */
    private int mSelectedItemPosition = RecyclerView.NO_POSITION; // Using it to manage expanding UI
    /**
     * Reassigned on every bind, so it holds whichever holder was bound most recently.
     */
    private ViewHolder mHolder;
    private AdapterSpecialFeeRecurringList mAdapterSpecialFeeRecurringList;
    private AdapterSpecialFeeRecurringList.SpecialFeeRecurringListener mSpecialRecurring;
    /**
     * Only the four-argument constructor sets this, and the three-argument one leaves it false.
     */
    private boolean mIsFeeInfo;

    public AdapterSpecialFeePayment(Context mContext, List<SpecialFee> specialFee, SpecialFeeListener specialFeeListener) {
        this.mContext = mContext;
        this.mSpecialFee = specialFee;
        this.mSpecialFeeListener = specialFeeListener;
    }

    public AdapterSpecialFeePayment(Context mContext, List<SpecialFee> specialFee, SpecialFeeListener specialFeeListener, boolean isFeeInfo) {
        this.mContext = mContext;
        this.mSpecialFee = specialFee;
        this.mSpecialFeeListener = specialFeeListener;
        this.mIsFeeInfo = isFeeInfo;
    }


    /**
     * Receives taps on a row's detail area together with that row's adapter position.
     */
    public interface SpecialFeeListener {
        void onViewItem(View v, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing the parent supplies the layout params, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        View convertView = layoutInflater.inflate(R.layout.item_special_fee, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        SpecialFee specialFeeItem = mSpecialFee.get(position);
        mHolder = viewHolder;

        if (null != specialFeeItem) {

            // There are three paid states: KEY_STATUS_PAID gets the paid badge, 0 gets the pay
            // badge with label_pay_fee, and any other value gets the yet-to-pay badge. All three
            // use the ic_paid_white icon.
            if (specialFeeItem.getPaidStatus() == Constant.KEY_STATUS_PAID) {
                viewHolder.ivFeeStatus.setImageDrawable(mContext.getDrawable(R.drawable.ic_paid_white));
                viewHolder.ivFeeStatus.setBackground(mContext.getDrawable(R.drawable.bg_circle_paid_indicator));
                viewHolder.tvFeeStatus.setText(ContextUtil.getString(R.string.label_paid));
            } else if (specialFeeItem.getPaidStatus() == 0) {
                viewHolder.ivFeeStatus.setImageDrawable(mContext.getDrawable(R.drawable.ic_paid_white));
                viewHolder.ivFeeStatus.setBackground(mContext.getDrawable(R.drawable.bg_circle_pay_indicator));
                viewHolder.tvFeeStatus.setText(ContextUtil.getString(R.string.label_pay_fee));
            } else {
                viewHolder.ivFeeStatus.setImageDrawable(mContext.getDrawable(R.drawable.ic_paid_white));
                viewHolder.ivFeeStatus.setBackground(mContext.getDrawable(R.drawable.bg_circle_yet_to_pay_indicator));
                viewHolder.tvFeeStatus.setText(ContextUtil.getString(R.string.label_yet_to_pay));
            }

            // The white else-branch is needed because a recycled holder would otherwise keep the
            // previous row's highlight.
            if (specialFeeItem.isSpecialFeeSelected()) {
                viewHolder.layoutFeeDetail.setBackgroundColor(mContext.getResources().getColor(R.color.status_selected));
            } else {
                viewHolder.layoutFeeDetail.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            viewHolder.tvFeeTerm.setText(specialFeeItem.getFee_name());
            // With a prize prefix P and a total of 1200, the text reads P1200.
            viewHolder.tvFeeDue.setText(String.format("%s%s", ContextUtil.getString(R.string.prize), specialFeeItem.getTotalFeeAmount()));
            // Rewrites the due date from DATE_FORMAT_DD_MM_YYYY into USER_DATE_FORMAT for display.
            viewHolder.tvDueDate.setText(CalendarUtil.parse(specialFeeItem.getDue_date(), CalendarUtil.DATE_FORMAT_DD_MM_YYYY, CalendarUtil.USER_DATE_FORMAT));

            // A new vertical layout manager replaces the one left by the row this holder showed
            // before.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            viewHolder.rvSpecialDetails.setLayoutManager(mLinearLayoutManager);

            if (AppUtil.isListNotEmpty(specialFeeItem.getRecurring_array())) {
                viewHolder.ivViewMore.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE instead of GONE keeps the arrow's space in the row layout.
                viewHolder.ivViewMore.setVisibility(View.INVISIBLE);
            }
            // The arrow-clicked row is drawn expanded and every other row collapsed.
            if (position != mSelectedItemPosition) {
                // Rows that are not selected are hidden at once with GONE, without the
                // AppUtil.collapse call that the arrow handler uses.
                viewHolder.layoutSpecialFee.setVisibility(View.GONE);
                viewHolder.ivViewMore.setImageDrawable(ContextUtil.getResources().getDrawable(R.drawable.ic_expand_more));
            } else if (viewHolder.layoutSpecialFee.getVisibility() != View.VISIBLE) {
                AppUtil.expand(viewHolder.layoutSpecialFee);
                viewHolder.ivViewMore.setImageDrawable(ContextUtil.getResources().getDrawable(R.drawable.iv_expand_less));
            }


            // The fee list and this row's position are passed so the listener can find the fee by
            // parentPosition and the item by childPosition.
            mAdapterSpecialFeeRecurringList = new AdapterSpecialFeeRecurringList(mContext, specialFeeItem.getRecurring_array(), mSpecialFee,position, mSpecialFeeRecurringListener);
            viewHolder.rvSpecialDetails.setAdapter(mAdapterSpecialFeeRecurringList);

        }

    }

    /**
     * Paid recurring items only trigger a toast, while any other item has its isSelected flag
     * flipped.
     */
    AdapterSpecialFeeRecurringList.SpecialFeeRecurringListener mSpecialFeeRecurringListener = (view, parentPosition, childPosition) -> {

        // Both lookups are plain list indexing and throw IndexOutOfBoundsException for a position
        // outside the list.
        SpecialFee specialFee = mSpecialFee.get(parentPosition);
        SpecialFee.RecurringArrayItem recurringArrayItem = specialFee.getRecurring_array().get(childPosition);

        if (recurringArrayItem.getPaidStatus() == Constant.KEY_STATUS_PAID){
            ToastUtil.showCenterToast(mContext,ContextUtil.getString(R.string.label_fee_paid));
        }else if (recurringArrayItem.isSelected()){
            recurringArrayItem.setSelected(false);
        }else {
            recurringArrayItem.setSelected(true);
        }

        // Redraws the tapped month's own list (the field holds the list bound last, another fee's).
        ((RecyclerView) view.getParent()).getAdapter().notifyDataSetChanged();

    };

    @Override
    public int getItemCount() {
        return mSpecialFee.size();
    }


    /**
     * Declared as an inner class so its click handlers can read and change mSelectedItemPosition
     * and the listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutFeeDetail)
        LinearLayout layoutFeeDetail;
        @BindView(R.id.tvFeeTerm)
        TextView tvFeeTerm;
        @BindView(R.id.tvDueDate)
        TextView tvDueDate;
        @BindView(R.id.tvFeeDue)
        TextView tvFeeDue;
        @BindView(R.id.ivFeeStatus)
        ImageView ivFeeStatus;
        @BindView(R.id.ivViewMore)
        ImageView ivViewMore;
        @BindView(R.id.tvFeeStatus)
        TextView tvFeeStatus;
        @BindView(R.id.layoutSpecialFee)
        FrameLayout layoutSpecialFee;
        @BindView(R.id.rvSpecialDetails)
        RecyclerView rvSpecialDetails;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs before the listeners are attached, because the view fields stay null
            // until then.
            ButterKnife.bind(this, itemView);
            layoutFeeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Both the analytics event and the callback depend on the listener being
                    // non-null.
                    if (null != mSpecialFeeListener) {
                        RAnalyticsManager.logAnalyticEvent(mContext, RAnalyticsManager.TrackingEvent.SPECIAL_FEE_SELECTED);
                        mSpecialFeeListener.onViewItem(v, getAdapterPosition());
                    }

                }
            });

            ivViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updating old as well as new positions
                    int mOldSelectedItemPosition = mSelectedItemPosition;
                    mSelectedItemPosition = getAdapterPosition();

                    // This is for if user is selecting the same item as before
                    if( mOldSelectedItemPosition == mSelectedItemPosition ) {
                        // When the same row's panel is already visible, it collapses and the
                        // selection resets to NO_POSITION. If the panel is hidden, it is expanded
                        // in place without a rebind.
                        if (layoutSpecialFee.getVisibility() == View.VISIBLE) {    // True if user is collapsing previous item
                            AppUtil.collapse(layoutSpecialFee);
                            mSelectedItemPosition = RecyclerView.NO_POSITION;
                            ivViewMore.setImageDrawable(ContextUtil.getResources().getDrawable(R.drawable.ic_expand_more));
                        } else {
                            AppUtil.expand(layoutSpecialFee);
                            ivViewMore.setImageDrawable(ContextUtil.getResources().getDrawable(R.drawable.iv_expand_less));
                        }
                    } else {                 // True if user using it for different item
                        // For a different row, both rows are rebound and onBindViewHolder does the
                        // drawing. For example, with row 2 open, a tap on row 5's arrow sets old
                        // to 2 and new to 5. Row 2 then rebinds with GONE, and row 5 rebinds
                        // expanded.
                        notifyItemChanged(mOldSelectedItemPosition);
                        notifyItemChanged(mSelectedItemPosition);
                    }

                    // v is ivViewMore itself, so focus is requested on the arrow now and requested
                    // again 200 ms later.
                    v.requestFocus();
                    v.postDelayed(() -> {
                        ivViewMore.requestFocus();
                    }, 200);
                }
            });
        }
    }

    /**
     * The position must be in 0..size-1. The method returns the number of fees left after the
     * removal.
     */
    public int removeItem(int position) {
        mSpecialFee.remove(position);
        notifyItemRemoved(position);
        return mSpecialFee.size();
    }

    /**
     * The position may range over 0..size inclusive, so an item that removeItem took out can be
     * put back at its old index.
     */
    public void restoreItem(SpecialFee item, int position) {
        mSpecialFee.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1.
     */
    private SpecialFee getItemAt(int position) {
        return mSpecialFee.get(position);
    }


}
