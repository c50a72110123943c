/*
 * Lists FundTransactionUPI entries in a RecyclerView, using the same item_fund_request_history row
 * layout as the other fund history adapter. Each row shows the date and a sentence built from
 * request type, amount and status. A click listener can be stored, but binding never calls it.
 */
package com.miratia.ffExchange.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.enums.TransactionType;
import com.miratia.ffExchange.models.FundTransactionUPI;

import java.util.List;

public class AdapterFundRequestHistoryUPI extends RecyclerView.Adapter<AdapterFundRequestHistoryUPI.ViewHolder>{

    private Context context;
    private List<FundTransactionUPI> mListsUpi;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener=listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public AdapterFundRequestHistoryUPI(Context context, List<FundTransactionUPI> lists) {
        this.context = context;
        this.mListsUpi = lists;
    }

    @Override
    public AdapterFundRequestHistoryUPI.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_request_history, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterFundRequestHistoryUPI.ViewHolder holder, final int position) {
        FundTransactionUPI model=mListsUpi.get(position);
        holder.textViewDate.setText(model.getDate());
        String msg="Request to ";
        // The type is matched against the ADD and WITHDRAW ids of TransactionType. An unmatched
        // type adds no wording, giving for example "Request to of Rs. 200/-".
        if(model.getRequestType().equals(TransactionType.ADD.getId())){
            msg+="add fund ";
        }else if(model.getRequestType().equals(TransactionType.WITHDRAW.getId())){
            msg+=" withdraw fund ";
        }
        // Example: WITHDRAW, amount 200 and status "1" give "Request to  withdraw fund of Rs.
        // 200/- is completed."
        msg+="of Rs. "+model.getAmount()+"/-";
        // Only the strings "0" and "1" add a suffix. Other status values end the text after "/-".
        if(model.getStatus().equals("0")){
            msg+=" is pending.";
        }else if(model.getStatus().equals("1")){
            msg+=" is completed.";
        }


        holder.textViewDesc.setText(msg);
    }

    @Override
    public int getItemCount() {
        return mListsUpi.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewDesc)
        TextView textViewDesc;
        @BindView(R.id.textViewDate)
        TextView textViewDate;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
