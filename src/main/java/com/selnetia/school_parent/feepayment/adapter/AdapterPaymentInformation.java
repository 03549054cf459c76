/*
 * Shows the fees chosen for payment as list rows, each with a status dot, amount, name and due
 * date, and passes row taps up to the hosting context. The adapter keeps the caller's list
 * reference, so removeItem changes that same list and the caller sees the removal. The context
 * given to the constructor also serves as the click listener: each ViewHolder forwards taps on its
 * detail layout to it with the row's current adapter position.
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
import com.selnetia.school_parent.model.PaymentInformation;

import java.util.List;

public class AdapterPaymentInformation extends RecyclerView.Adapter<AdapterPaymentInformation.ViewHolder> {

    private List<PaymentInformation.FeeDetails> mFeeSelectedToPay;
    private PaymentInformationListener mPaymentInformationListener;
    private Context mContext;

    public interface PaymentInformationListener {
        void onViewItem(View v, int position);
    }

    /**
     * The context must implement PaymentInformationListener, because the cast below throws
     * ClassCastException otherwise.
     */
    public AdapterPaymentInformation(Context context, List<PaymentInformation.FeeDetails> feeSelectedToPay) {
        this.mContext = context;
        this.mFeeSelectedToPay = feeSelectedToPay;
        mPaymentInformationListener = (PaymentInformationListener) mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View convertView = layoutInflater.inflate(R.layout.item_payment_information, null);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PaymentInformation.FeeDetails feeDetails = mFeeSelectedToPay.get(position);

        // Both branches fill the same three texts, and only the status dot differs:
        // bg_circle_paid_indicator for a selected fee and bg_circle_yet_to_pay_indicator
        // otherwise. Setting the dot in both branches matters because holders are recycled.
        if (feeDetails.isSelected()) {
                viewHolder.ivFeeStatus.setBackground(mContext.getDrawable(R.drawable.bg_circle_paid_indicator));
                // The amount is shown as the prize string followed by the amount, so a prefix P
                // and an amount of 250 give P250.
                viewHolder.tvFeeAmount.setText(mContext.getString(R.string.prize) + feeDetails.getFeeAmount());
                viewHolder.tvFeeName.setText(feeDetails.getFeeName());
                viewHolder.tvDueDate.setText(feeDetails.getDueDate());
            } else {
                viewHolder.ivFeeStatus.setBackground(mContext.getDrawable(R.drawable.bg_circle_yet_to_pay_indicator));
                viewHolder.tvFeeAmount.setText(mContext.getString(R.string.prize) + feeDetails.getFeeAmount());
                viewHolder.tvFeeName.setText(feeDetails.getFeeName());
                viewHolder.tvDueDate.setText(feeDetails.getDueDate());
           }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return mFeeSelectedToPay.size();
    }

    /**
     * Declared as an inner class so the click handler can reach the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutFeeDetail)
        LinearLayout layoutFeeDetail;
        @BindView(R.id.ivFeeStatus)
        ImageView ivFeeStatus;
        @BindView(R.id.tvFeeAmount)
        TextView tvFeeAmount;
        @BindView(R.id.tvFeeName)
        TextView tvFeeName;
        @BindView(R.id.tvDueDate)
        TextView tvDueDate;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding has to come first, because layoutFeeDetail stays null until ButterKnife
            // fills it.
            ButterKnife.bind(this, itemView);

            layoutFeeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mPaymentInformationListener) {
                        // getAdapterPosition reports where the row is now, which can differ from
                        // the position it was bound at after earlier removals.
                        mPaymentInformationListener.onViewItem(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * The position must be in 0..size-1, or List.remove throws IndexOutOfBoundsException. The
     * method returns how many fees remain, so a caller can tell when the list has become empty.
     */
    public int removeItem(int position) {
        mFeeSelectedToPay.remove(position);
        notifyItemRemoved(position);
        return mFeeSelectedToPay.size();
    }
}
