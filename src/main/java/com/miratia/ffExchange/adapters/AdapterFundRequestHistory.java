/*
 * Lists FundTransaction entries in a RecyclerView, one item_fund_request_history row each. Each
 * row shows the date, plus one sentence built from request type, amount and status. A listener can
 * be stored, but the bind code shown never calls it.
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
import com.miratia.ffExchange.models.FundTransaction;

import java.util.List;

public class AdapterFundRequestHistory extends RecyclerView.Adapter<AdapterFundRequestHistory.ViewHolder>{

    private Context context;
    private List<FundTransaction> mLists;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener=listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public AdapterFundRequestHistory(Context context, List<FundTransaction> lists) {
        this.context = context;
        this.mLists = lists;
    }

    @Override
    public AdapterFundRequestHistory.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_request_history, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterFundRequestHistory.ViewHolder holder, final int position) {
        FundTransaction model=mLists.get(position);
        holder.textViewDate.setText(model.getDate());
        String msg="Request to ";
        // The request type is compared with the ids of TransactionType ADD and WITHDRAW. A type
        // matching neither adds no wording, which gives "Request to of Rs. 500/-" for an amount of
        // 500.
        if(model.getRequestType().equals(TransactionType.ADD.getId())){
            msg+="add fund ";
        }else if(model.getRequestType().equals(TransactionType.WITHDRAW.getId())){
            msg+=" withdraw fund ";
        }
        // Example: ADD, amount 500 and status "0" give "Request to add fund of Rs. 500/- is
        // pending."
        msg+="of Rs. "+model.getAmount()+"/-";
        // Status is compared as a string: "0" means pending and "1" means completed. Any other
        // value leaves the sentence ending at "/-".
        if(model.getStatus().equals("0")){
            msg+=" is pending.";
        }else if(model.getStatus().equals("1")){
            msg+=" is completed.";
        }


        holder.textViewDesc.setText(msg);
    }

    @Override
    public int getItemCount() {
        return mLists.size();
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
