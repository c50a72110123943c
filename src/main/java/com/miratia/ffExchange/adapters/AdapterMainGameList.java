/*
 * Shows one row per BazaarList in a RecyclerView, inflating item_main_game_list for each. Each row
 * shows name, open and close times, the result with a slide-in animation, and a running or closed
 * message. Whether the status and play button appear depends on Constants.USER_STATUS. A play tap
 * calls the listener from setOnItemClickListener only when the bazaar status is 1; otherwise it
 * shows an info dialog.
 */
package com.miratia.ffExchange.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.models.BazaarList;
import com.miratia.ffExchange.utility.Utils;
import com.miratia.ffExchange.utils.Constants;

import java.util.List;

public class AdapterMainGameList extends RecyclerView.Adapter<AdapterMainGameList.ViewHolder>{
    private Context context;
    private List<BazaarList> mLists;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener=listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public AdapterMainGameList(Context context, List<BazaarList> lists) {
        this.context = context;
        this.mLists = lists;
        animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
    }

    /**
     * A single animation loaded in the constructor and started on every row's result view when
     * that row is bound.
     */
    private Animation animation;

    @Override
    public AdapterMainGameList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_game_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterMainGameList.ViewHolder holder, final int position) {
        final BazaarList model=mLists.get(position);
        holder.textViewGameName.setText(model.getBazaarName());

        // Status 1 shows the running message in green. Every other value shows the closed message
        // in red.
        if(model.getBazaarStatus()==1){
            holder.textViewBettingStatus.setText("Betting is running for today");
            holder.textViewBettingStatus.setTextColor(context.getResources().getColor(R.color.colorGreenLight));
        }else{
            holder.textViewBettingStatus.setText("Betting is closed for today");
            holder.textViewBettingStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
        }

        holder.textViewOpenTime.setText("Open Time- "+model.getOpenTime());
        holder.textViewCloseTime.setText("Close Time- "+model.getCloseTime());
        holder.textViewDigit.startAnimation(animation);
        holder.textViewDigit.setText(model.getBazzarResult());

        // USER_STATUS is trimmed and parsed on every bind, and a non-integer value throws
        // NumberFormatException. When it is 0, the status text keeps its space but is invisible,
        // and the play button is removed from the layout.
        if(Integer.parseInt(Constants.USER_STATUS.trim())==0){
            holder.textViewBettingStatus.setVisibility(View.INVISIBLE);
            holder.buttonPlay.setVisibility(View.GONE);
        }

        // An empty listener makes the whole row clickable without doing anything.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holder.buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is checked again at tap time, using the model captured at bind. A
                // running bazaar calls mListener, which must already be set; a closed one shows an
                // info dialog through Utils.
                if(model.getBazaarStatus()==1){
                    mListener.onItemClick(position);
                }else{
                    Utils.showInfoDialog(context,"Bazaar is closed","Bazaar is closed right now.");
                }

                }
        });
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    /**
     * Static, so the holder keeps no reference to the adapter. buttonPlay is typed as TextView to
     * match its lookup in the binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewGameName)
        TextView textViewGameName;
        @BindView(R.id.textViewDigit)
        TextView textViewDigit;
        @BindView(R.id.textViewBettingStatus)
        TextView textViewBettingStatus;
        @BindView(R.id.textViewOpenTime)
        TextView textViewOpenTime;
        @BindView(R.id.textViewCloseTime)
        TextView textViewCloseTime;
        @BindView(R.id.buttonPlay)
        TextView buttonPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
