/*
 * Shows main-game win history records in a RecyclerView, one row per record. onCreateViewHolder
 * inflates the row layout, and the BidHistoryVH constructor fills its text views through
 * ButterKnife. onBindViewHolder then copies the record at the given position into those views,
 * reformatting the date and turning the bazaar type code into a label. The record list is the one
 * passed to the constructor, and the context comes from the first parent view the adapter is
 * given.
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
import com.miratia.ffExchange.models.ModelWinHistoryResultMainGame;
import com.miratia.ffExchange.utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterWinHistoryMainGame extends RecyclerView.Adapter<AdapterWinHistoryMainGame.BidHistoryVH> {

    Context context;
    /**
     * This is the caller's own list, since the constructor only assigns the reference.
     * getItemCount reads its size on every call, and a null list counts as empty.
     */
    List<ModelWinHistoryResultMainGame> bidHistoryList;

    public AdapterWinHistoryMainGame(List<ModelWinHistoryResultMainGame> bidHistoryList) {
        this.bidHistoryList = bidHistoryList;
    }

    @NonNull
    @Override
    public BidHistoryVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(context == null)
            context = viewGroup.getContext();
        // The row is inflated against the parent with attachToRoot set to false. It picks up the
        // RecyclerView's layout params, but the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_win_history_main_game, viewGroup, false);
        return new BidHistoryVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BidHistoryVH bidHistoryVH, int i) {


        ModelWinHistoryResultMainGame winHistoryResultMainGame = bidHistoryList.get(i);

        // A new parser is made on each bind. parse reads only the leading year-month-day text, so
        // a value with a time after the date still parses. A null date raises the
        // NullPointerException caught below, which leaves newDate null.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        Date newDate = null;
        try {
            newDate = inputFormat.parse(winHistoryResultMainGame.getDate());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        // The parsed date is shown in the app-wide Constants.dateFormat pattern; a date that is
        // missing or does not parse is shown as the server sent it.
        String date = newDate == null ? winHistoryResultMainGame.getDate() : Constants.dateFormat.format(newDate);

        bidHistoryVH.textViewDate.setText(date);
        bidHistoryVH.textViewBazarName.setText(winHistoryResultMainGame.getBazaarName());
        // A bazaar type of "1" shows Open. Any other non-null value, such as "2" or "0", shows
        // Close, and a null type shows a dash.
        if(winHistoryResultMainGame.getBazaarType() != null) {
            if (winHistoryResultMainGame.getBazaarType().equals("1"))
                bidHistoryVH.textViewbBazarType.setText("Open");
            else
                bidHistoryVH.textViewbBazarType.setText("Close");
        } else
            bidHistoryVH.textViewbBazarType.setText("-");
        bidHistoryVH.textViewGame.setText(winHistoryResultMainGame.getGameName());
        bidHistoryVH.textViewNumber.setText(winHistoryResultMainGame.getNumber());
        bidHistoryVH.textViewBid.setText(winHistoryResultMainGame.getBidAmount());
        bidHistoryVH.textViewFinalWallet.setText(winHistoryResultMainGame.getAfterWinWallet());
        bidHistoryVH.textViewAfterWinAmount.setText(winHistoryResultMainGame.getWinAmount());

    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never asked to read from it.
        return bidHistoryList == null ? 0 : bidHistoryList.size();
    }

    /**
     * Holds the row's eight text views. They are null until ButterKnife.bind assigns them in the
     * constructor, and null again after the binding is unbound.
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
