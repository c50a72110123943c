/*
 * Shows one row per BazaarList in a RecyclerView. onCreateViewHolder inflates item_dashboard_list,
 * and the ViewHolder binds its four views. onBindViewHolder then fills them from the model at that
 * position: close time, the result with a slide-in animation, and a green or red status message.
 * Taps on a row's play button go to the listener set through setOnItemClickListener, which
 * receives the bound position.
 */
package com.miratia.ffExchange.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.models.BazaarList;

import java.util.List;

public class AdapterDashboardList extends RecyclerView.Adapter<AdapterDashboardList.ViewHolder>{

    private Context context;
    private List<BazaarList> mLists;
    private OnItemClickListener mListener;
    /**
     * A single animation, loaded once in the constructor and started on the result view of every
     * row as it is bound.
     */
    Animation animation;

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener=listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public AdapterDashboardList(Context context, List<BazaarList> lists) {
        this.context = context;
        this.mLists = lists;
        animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
    }

    @Override
    public AdapterDashboardList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterDashboardList.ViewHolder holder, final int position) {
        final BazaarList model=mLists.get(position);
        // Only status 1 counts as running. Any other value, for example 0, shows the closed
        // message in red.
        if(model.getBazaarStatus()==1){
            holder.textViewMsg.setText("Betting is running for today");
            holder.textViewMsg.setTextColor(context.getResources().getColor(R.color.colorGreenLight));
        }else{
            holder.textViewMsg.setText("Betting is closed for today");
            holder.textViewMsg.setTextColor(context.getResources().getColor(R.color.colorRed));
        }
        holder.textViewTime.setText(model.getCloseTime());
        holder.textViewDigit.startAnimation(animation);
        holder.textViewDigit.setText(model.getBazzarResult());

        // A new listener replaces the row's earlier one on every bind and reports the position
        // from this bind. setOnItemClickListener must have been called before the first tap,
        // because mListener is used without a check.
        holder.buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    /**
     * Holds the four views of one row. ButterKnife.bind fills the annotated fields from itemView
     * when the holder is constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewTime)
        TextView textViewTime;
        @BindView(R.id.textViewDigit)
        TextView textViewDigit;
        @BindView(R.id.textViewMsg)
        TextView textViewMsg;
        @BindView(R.id.buttonPlay)
        Button buttonPlay;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
