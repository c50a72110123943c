/*
 * Binds a list of notifications to rows of item_alert and forwards each row tap to the listener as
 * that row's position. The adapter keeps the caller's list by reference and reads it on every bind
 * and count. The caller must therefore send notify calls after changing it.
 */
package com.miratia.ffExchange.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.models.Notification;

import java.util.List;

/**
 * Lists the user's notifications (title, message, date) and passes row taps to the listener by
 * position.
 */
public class AdapterAlerts extends RecyclerView.Adapter<AdapterAlerts.ViewHolder> {

    private Context context;
    private List<Notification> mLists;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The list is stored as passed, not copied, so later changes by the caller show only after a
     * notify call.
     */
    public AdapterAlerts(Context context, List<Notification> lists) {
        this.context = context;
        this.mLists = lists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_alert, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Notification model = mLists.get(position);
        holder.textViewTitle.setText(model.getTitle());
        holder.textViewMessage.setText(model.getMessage());
        holder.textViewDate.setText(model.getDate());
        // The position is fixed when the row is bound. The listener must be set before any tap,
        // since it is called without a check.
        holder.itemView.setOnClickListener(view -> mListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle;
        TextView textViewMessage;
        TextView textViewDate;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewMessage = itemView.findViewById(R.id.textViewMessage);
            textViewDate = itemView.findViewById(R.id.textViewDate);
        }
    }
}
