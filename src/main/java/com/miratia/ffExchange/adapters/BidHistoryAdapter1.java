/*
 * Shows bid history records in a RecyclerView using the same row layout as BidHistoryAdapter, one
 * row per record. It takes a list of ModelWinHistoryResult or of any subtype. onCreateViewHolder
 * inflates each row, and the BidHistoryVH constructor binds its text views through ButterKnife.
 * onBindViewHolder fills them from the record at each position, with the date reformatted and the
 * bazaar type turned into a label. The context is taken from the first parent view.
 */
package com.miratia.ffExchange.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.models.ModelWinHistoryResult;
import com.miratia.ffExchange.utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BidHistoryAdapter1 extends RecyclerView.Adapter<BidHistoryAdapter1.BidHistoryVH> {

    Context context;
    /**
     * The wildcard accepts a list of any ModelWinHistoryResult subtype, whose elements are read
     * back as the base type. The caller's list is held by reference, and null counts as empty.
     */
    List<? extends ModelWinHistoryResult> bidHistoryList;

    public BidHistoryAdapter1(List<? extends ModelWinHistoryResult> bidHistoryList) {
        this.bidHistoryList = bidHistoryList;
    }

    @NonNull
    @Override
    public BidHistoryVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(context == null)
            context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bid_history_row1, viewGroup, false);
        return new BidHistoryVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BidHistoryVH bidHistoryVH, int i) {

        ModelWinHistoryResult bidHistoryResult = bidHistoryList.get(i);

        // No locale is given, so the device default applies. parse reads only the leading
        // year-month-day text, and a null date triggers the caught NullPointerException.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date newDate = null;
        try {
            newDate = inputFormat.parse(bidHistoryResult.getDate());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        // A date that is missing or does not parse is shown as the server sent it.
        String date = newDate == null ? bidHistoryResult.getDate() : Constants.dateFormat.format(newDate);

        bidHistoryVH. textViewDate.setText(date);
        bidHistoryVH.textViewBazarName.setText(bidHistoryResult.getBazaarName());
        // A bazaar type of "1" is labelled Open, any other non-null value such as "0" is labelled
        // Close, and null shows a dash.
        if(bidHistoryResult.getBazaarType() != null) {
            if (bidHistoryResult.getBazaarType().equals("1"))
                bidHistoryVH.textViewbBazarType.setText("Open");
            else
                bidHistoryVH.textViewbBazarType.setText("Close");
        } else
            bidHistoryVH.textViewbBazarType.setText("-");
        bidHistoryVH.textViewGame.setText(bidHistoryResult.getGameName());
        bidHistoryVH.textViewNumber.setText(bidHistoryResult.getNumber());
        bidHistoryVH.textViewBid.setText(bidHistoryResult.getBidAmount());
        // The final wallet view shows the balance recorded after the bid.
        bidHistoryVH.textViewFinalWallet.setText(bidHistoryResult.getAfterBidWallet());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind reads from it.
        return bidHistoryList == null ? 0 : bidHistoryList.size();
    }

    /**
     * Holds the seven row text views. They are null until ButterKnife.bind fills them here, and
     * are cleared again on unbind.
     */
    public class BidHistoryVH extends RecyclerView.ViewHolder{

        TextView textViewDate;
        TextView textViewBazarName;
        TextView textViewbBazarType;
        TextView textViewGame;
        TextView textViewNumber;
        TextView textViewBid;
        TextView textViewFinalWallet;

        public BidHistoryVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
