/*
 * RecyclerView adapter that shows one row per PaymentReceipt: the fee name, and the amount after
 * the prize prefix. Rows have no click handling. removeItem and restoreItem change the held list
 * and notify the view, matching AdapterAcademicFeePayment.
 */
package com.selnetia.school_parent.feepayment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.model.PaymentReceipt;
import com.selnetia.school_parent.utils.commonutil.content.ContextUtil;

import java.util.List;

public class AdapterFeeReceipt extends RecyclerView.Adapter<AdapterFeeReceipt.ViewHolder> {
    private List<PaymentReceipt> mPaymentReceipt;
    private Context mContext;
    private AdapterAcademicFeePayment.FeePaymentListener mFeePaymentItemListener;

    /**
     * Keeps the caller's list, so its order is the display order.
     */
    public AdapterFeeReceipt(Context context, List<PaymentReceipt> paymentReceipt) {
        mContext = context;
        mPaymentReceipt = paymentReceipt;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fee_receipt, null);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No null check is made, so a null entry in the list throws here.
        holder.tvFeeName.setText(mPaymentReceipt.get(position).getFeeName());
        holder.tvFeeAmount.setText(String.format("%s%s", ContextUtil.getString(R.string.prize),mPaymentReceipt.get(position).getFeeAmount()));
    }

    @Override
    public int getItemCount() {
        return mPaymentReceipt.size();
    }

    /**
     * Returns the remaining count; for example, removing one of seven receipts returns 6. The
     * position must be in range.
     */
    public int removeItem(int position) {
        mPaymentReceipt.remove(position);
        notifyItemRemoved(position);
        return mPaymentReceipt.size();
    }

    /**
     * Inserts at position, which must be between 0 and the current size.
     */
    public void restoreItem(PaymentReceipt item, int position) {
        mPaymentReceipt.add(position, item);
        notifyItemInserted(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFeeAmount)
        TextView tvFeeAmount;

        @BindView(R.id.tvFeeName)
        TextView tvFeeName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
