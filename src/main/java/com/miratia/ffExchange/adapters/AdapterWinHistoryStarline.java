/*
 * Shows starline win history records in a RecyclerView, one row per record. onCreateViewHolder
 * inflates the starline row layout, and the BidHistoryVH constructor fills its text views through
 * ButterKnife. onBindViewHolder copies the record at each position into those views, reformatting
 * only the date. The adapter keeps the list passed to its constructor and takes its context from
 * the first parent view it is given.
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
import com.miratia.ffExchange.models.ModelResultWinHistoryWinStar;
import com.miratia.ffExchange.utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterWinHistoryStarline extends RecyclerView.Adapter<AdapterWinHistoryStarline.BidHistoryVH> {

    Context context;
    /**
     * This is the caller's own list, held by reference. getItemCount re-reads its size each time,
     * and a null list means no rows.
     */
    List<ModelResultWinHistoryWinStar> bidHistoryList;

    public AdapterWinHistoryStarline(List<ModelResultWinHistoryWinStar> bidHistoryList) {
        this.bidHistoryList = bidHistoryList;
    }

    @NonNull
    @Override
    public BidHistoryVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(context == null)
            context = viewGroup.getContext();
        // With attachToRoot set to false, the row gets the parent's layout params but is attached
        // later by the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_win_history_star_line, viewGroup, false);
        return new BidHistoryVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BidHistoryVH bidHistoryVH, int i) {


        ModelResultWinHistoryWinStar modelResultWinHistoryWinStar = bidHistoryList.get(i);

        // A fresh parser is made for every bind. Text after a leading year-month-day value is
        // ignored by parse, so a date followed by a time still parses. A null date surfaces as the
        // caught NullPointerException, which leaves newDate null.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        Date newDate = null;
        try {
            newDate = inputFormat.parse(modelResultWinHistoryWinStar.getDate());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        // The parsed date is shown in the shared Constants.dateFormat pattern; a date that is
        // missing or does not parse is shown as the server sent it.
        String date = newDate == null ? modelResultWinHistoryWinStar.getDate() : Constants.dateFormat.format(newDate);

        bidHistoryVH.textViewDate.setText(date);
        bidHistoryVH.textViewBazarName.setText(modelResultWinHistoryWinStar.getBazaarName());
        // The type view shows the bazaar time exactly as the record holds it. There is no Open or
        // Close mapping, and no dash for null, unlike the main-game adapter.
        bidHistoryVH.textViewbBazarType.setText(modelResultWinHistoryWinStar.getBazaarTime());
        bidHistoryVH.textViewGame.setText(modelResultWinHistoryWinStar.getGameName());
        bidHistoryVH.textViewNumber.setText(modelResultWinHistoryWinStar.getNumber());
        bidHistoryVH.textViewBid.setText(modelResultWinHistoryWinStar.getBidAmount());
        bidHistoryVH.textViewFinalWallet.setText(modelResultWinHistoryWinStar.getAfterWinWallet());
        bidHistoryVH.textViewAfterWinAmount.setText(modelResultWinHistoryWinStar.getWinAmount());

    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so no bind ever reads from it.
        return bidHistoryList == null ? 0 : bidHistoryList.size();
    }

    /**
     * Holds the row's eight text views. ButterKnife.bind assigns them in the constructor, and they
     * are null before that and after unbind.
     */
    public class BidHistoryVH extends RecyclerView.ViewHolder{

        TextView textViewDate;
        TextView textViewBazarName;
        TextView textViewbBazarType;
        TextView textViewGame;
        TextView textViewNumber;
        TextView textViewBid;
        TextView textViewFinalWallet;
        TextView textViewAfterWinAmount;

        public BidHistoryVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
