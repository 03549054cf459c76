/*
 * RecyclerView adapter for a list of AcademicFee.FeeDetails. Each row shows the fee name, the
 * amount after the prize prefix, the due date passed through CalendarUtil, and a status indicator
 * chosen from the paid status. The row background reflects isSelected. Taps on a row go to
 * FeePaymentListener with the adapter position; the adapter only reads selection and never changes
 * it. removeItem and restoreItem change the list and notify the view.
 */
package com.selnetia.school_parent.feepayment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.utils.Constant;
import com.selnetia.school_parent.model.AcademicFee;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;
import com.selnetia.school_parent.utils.commonutil.content.ContextUtil;

import java.util.List;

public class AdapterAcademicFeePayment extends RecyclerView.Adapter<AdapterAcademicFeePayment.ViewHolder> {
    /**
     * The list passed in is used directly. Changes made through removeItem and restoreItem are
     * followed by the matching notify call.
     */
    private List<AcademicFee.FeeDetails> mFeeStructureList;
    private Context mContext;
    private FeePaymentListener mFeePaymentItemListener;

    /**
     * feePaymentItemListener may be null, in which case row taps do nothing.
     */
    public AdapterAcademicFeePayment(Context context, List<AcademicFee.FeeDetails> feePayments, FeePaymentListener feePaymentItemListener) {
        mFeeStructureList = feePayments;
        mContext = context;
        mFeePaymentItemListener = feePaymentItemListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving attachment to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fee_detail, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AcademicFee.FeeDetails feePayment = mFeeStructureList.get(position);

        // A null entry skips all binding, so a recycled row keeps whatever it last showed.
        if(feePayment != null){

            // Paid gets the paid indicator and hides tvInAdvance. Yet-to-pay gets its own
            // indicator and shows tvInAdvance. Any other status falls to the pay-fee indicator
            // with tvInAdvance hidden. Each branch sets all three views, so recycled rows never
            // keep the previous row's status.
            if(feePayment.getPaidStatus() == Constant.KEY_STATUS_PAID){
                holder.ivFeeStatus.setBackground(mContext.getDrawable(R.drawable.bg_circle_paid_indicator));
                holder.tvFeeStatus.setText(ContextUtil.getString(R.string.label_paid));
                holder.tvInAdvance.setVisibility(View.GONE);

            }else if(feePayment.getPaidStatus() ==Constant.KEY_STATUS_YET_TO_PAY){
                holder.ivFeeStatus.setBackground(mContext.getDrawable(R.drawable.bg_circle_yet_to_pay_indicator));
                holder.tvFeeStatus.setText(ContextUtil.getString(R.string.label_yet_to_pay));
                holder.tvInAdvance.setVisibility(View.VISIBLE);

            }else {
                holder.tvInAdvance.setVisibility(View.GONE);
                holder.ivFeeStatus.setBackground(mContext.getDrawable(R.drawable.bg_circle_pay_indicator));
                holder.tvFeeStatus.setText(ContextUtil.getString(R.string.label_pay_fee));
            }

            // Both branches set a colour, so a recycled row that was selected is reset to white.
            if(feePayment.isSelected()){
                holder.layoutFeeDetail.setBackgroundColor(mContext.getResources().getColor(R.color.status_selected));
            }else {
                holder.layoutFeeDetail.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            holder.tvFeeTerm.setText(feePayment.getFeeName());
            // The prize string is joined to the amount with no separator, for example prefix plus
            // "2000".
            holder.tvFeeDue.setText(String.format("%s%s", ContextUtil.getString(R.string.prize),feePayment.getFeeAmount()));
            holder.tvDueDate.setText(CalendarUtil.parse(feePayment.getDueDate(), CalendarUtil.API_DATE_FORMAT, CalendarUtil.USER_DATE_FORMAT));
        }

    }

    @Override
    public int getItemCount() {
        return mFeeStructureList.size();
    }

    /**
     * Returns the count left after removal, so 3 items with removeItem(0) returns 2. An
     * out-of-range position throws IndexOutOfBoundsException from List.remove.
     */
    public int removeItem(int position) {
        mFeeStructureList.remove(position);
        notifyItemRemoved(position);
        return mFeeStructureList.size();
    }

    /**
     * Reverses removeItem. The position may range from 0 to the current size inclusive.
     */
    public void restoreItem(AcademicFee.FeeDetails item, int position) {
        mFeeStructureList.add(position, item);
        notifyItemInserted(position);
    }

    private AcademicFee.FeeDetails getItemAt(int position) {
        return mFeeStructureList.get(position);
    }

    /**
     * Non-static inner class, so its click listener can reach the adapter's listener field.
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

        @BindView(R.id.tvInAdvance)
        TextView tvInAdvance;

        @BindView(R.id.ivFeeStatus)
        ImageView ivFeeStatus;

        @BindView(R.id.tvFeeStatus)
        TextView tvFeeStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            layoutFeeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mFeePaymentItemListener != null) {
                        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                        // holder is being removed, and it is passed on unchanged.
                        mFeePaymentItemListener.onViewItem(view, getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Implemented by the caller to react to a tapped row position.
     */
    public interface FeePaymentListener {
        void onViewItem(View view, int position);
    }
}
