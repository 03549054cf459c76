/*
 * Shows the recurring instalments of one special fee as list rows, taken from the fee at
 * currentPosition in the fee list. The row count and each row's data both come from that fee's
 * recurring array. The fee list and the index given to the constructor must therefore stay in
 * range while the adapter is in use. Each row gets a status icon and label, a highlight, and its
 * name, amount and due date. Tapping a row logs an analytics event and hands the fee index and row
 * index to the listener. restoreItem and removeItem change the separate recurring list passed to
 * the constructor.
 */
package com.selnetia.school_parent.feepayment.adapter;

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
import com.selnetia.school_parent.model.SpecialFee;
import com.selnetia.school_parent.utils.analytics.RAnalyticsManager;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;
import com.selnetia.school_parent.utils.commonutil.content.ContextUtil;

import java.util.List;

public class AdapterSpecialFeeRecurringList extends RecyclerView.Adapter<AdapterSpecialFeeRecurringList.ViewHolder> {
    private Context mContext;
    /**
     * This list is edited by restoreItem and removeItem and read by getItemAt.
     */
    private List<SpecialFee.RecurringArrayItem> mSpecialFeeRecurring;
    /**
     * This is the full list of special fees, and only the entry at currentPosition supplies rows.
     */
    private List<SpecialFee> mSpecialFeeList;
    private SpecialFeeRecurringListener mSpecialFeeRecurringListener;
    /**
     * This is the index into mSpecialFeeList of the fee whose instalments are shown, and it is
     * also sent as parentPosition on every click.
     */
    int currentPosition;

    public AdapterSpecialFeeRecurringList(Context context, List<SpecialFee.RecurringArrayItem> specialFeeRecurring, List<SpecialFee> mSpecialFeeList, int currentPosition, SpecialFeeRecurringListener mSpecialFeeRecurringListener) {
        mContext = context;
        mSpecialFeeRecurring = specialFeeRecurring;
        this.mSpecialFeeList = mSpecialFeeList;
        this.currentPosition = currentPosition;
        this.mSpecialFeeRecurringListener = mSpecialFeeRecurringListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_recurring_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position indexes the recurring array of the chosen fee, and List.get throws if
        // currentPosition or position is out of range.
        SpecialFee.RecurringArrayItem recurringArrayItem = mSpecialFeeList.get(currentPosition).getRecurring_array().get(position);

        // For a null entry nothing is set, so a recycled holder keeps whatever an earlier item
        // left in its views.
        if (recurringArrayItem != null) {
            // paid status: 2 = paid, 0 = yet to pay, otherwise payable
            if (recurringArrayItem.getPaidStatus() == Constant.KEY_STATUS_PAID) {
                holder.ivFeeStatus.setImageDrawable(mContext.getDrawable(R.drawable.ic_paid_white));
                holder.ivFeeStatus.setBackground(mContext.getDrawable(R.drawable.bg_circle_paid_indicator));
                holder.tvFeeStatus.setText(ContextUtil.getString(R.string.label_paid));
            }
            else if (recurringArrayItem.getPaidStatus() == Constant.KEY_STATUS_YET_TO_PAY) {
                holder.ivFeeStatus.setImageDrawable(mContext.getDrawable(R.drawable.ic_paid_white));
                holder.ivFeeStatus.setBackground(mContext.getDrawable(R.drawable.bg_circle_yet_to_pay_indicator));
                holder.tvFeeStatus.setText(ContextUtil.getString(R.string.label_yet_to_pay));

            }
            else {
                holder.ivFeeStatus.setImageDrawable(mContext.getDrawable(R.drawable.ic_paid_white));
                holder.ivFeeStatus.setBackground(mContext.getDrawable(R.drawable.bg_circle_pay_indicator));
                holder.tvFeeStatus.setText(ContextUtil.getString(R.string.label_pay_fee));
            }

            // Both branches set a colour, so a recycled row cannot keep the highlight of an item
            // bound earlier.
            if (recurringArrayItem.isSelected()) {
                holder.layoutFeeDetail.setBackgroundColor(mContext.getResources().getColor(R.color.status_selected));
            }
            else {
                holder.layoutFeeDetail.setBackgroundColor(mContext.getResources().getColor(R.color.white));

            }

            holder.tvFeeName.setText(recurringArrayItem.getFeeName());
            // The prize label and the amount are joined with no separator; for example, an amount
            // of 1000 shows as the label text followed directly by 1000.
            holder.tvFeeDue.setText(String.format("%s%s", ContextUtil.getString(R.string.prize), recurringArrayItem.getFeeAmount()));
            // The due date arrives in the API date format and is reformatted to the user date
            // format.
            holder.tvDueDate.setText(CalendarUtil.parse(recurringArrayItem.getDue_date(), CalendarUtil.API_DATE_FORMAT, CalendarUtil.USER_DATE_FORMAT));
        }
    }

    @Override
    public int getItemCount() {
        // This uses the same lookup as onBindViewHolder, so the row count always matches the array
        // rows are read from.
        return mSpecialFeeList.get(currentPosition).getRecurring_array().size();
    }

    /**
     * The holder is an inner class, so its click handler can read the adapter's listener, context
     * and currentPosition.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutFeeDetail)
        LinearLayout layoutFeeDetail;
        @BindView(R.id.tvFeeName)
        TextView tvFeeName;
        @BindView(R.id.tvDueDate)
        TextView tvDueDate;
        @BindView(R.id.tvFeeDue)
        TextView tvFeeDue;
        @BindView(R.id.ivFeeStatus)
        ImageView ivFeeStatus;

        @BindView(R.id.tvFeeStatus)
        TextView tvFeeStatus;

        ViewHolder(View view) {
            super(view);

            // The views must be bound before the click listener is set below, or layoutFeeDetail
            // would still be null.
            ButterKnife.bind(this, view);

            layoutFeeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, a tap is ignored entirely and no analytics event is
                    // logged.
                    if (mSpecialFeeRecurringListener != null) {
                        RAnalyticsManager.logAnalyticEvent(mContext, RAnalyticsManager.TrackingEvent.SPECIAL_FEE_SELECTED);
                        // getAdapterPosition gives the row's current position, which can be
                        // RecyclerView.NO_POSITION (-1) while the holder is not bound to an item.
                        mSpecialFeeRecurringListener.onViewItem(v, currentPosition, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface SpecialFeeRecurringListener {
        /**
         * parentPosition is the index in the SpecialFee list; childPosition is the row index within
         * that fee's recurring array.
         */
        void onViewItem(View view, int parentPosition, int childPosition);
    }

    /**
     * Returns the entry of mSpecialFeeRecurring at position; an out-of-range position throws.
     */
    private SpecialFee.RecurringArrayItem getItemAt(int position) {
        return mSpecialFeeRecurring.get(position);
    }

    public void restoreItem(SpecialFee.RecurringArrayItem item, int position) {
        // Inserts at position, which may range from 0 to size, and shifts later entries down by
        // one so that only this row is animated in.
        mSpecialFeeRecurring.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Returns the size after removal; for example, removing index 1 from three entries returns 2.
     */
    public int removeItem(int position) {
        mSpecialFeeRecurring.remove(position);
        notifyItemRemoved(position);
        return mSpecialFeeRecurring.size();
    }

}
