/*
 * Binds the profile menu entries to rows of item_profile, setting each icon and title, and reports
 * row taps to the listener by position. The caller's list is used directly, so changes to it need
 * a notify call before they show.
 */
package com.miratia.ffExchange.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.models.ModelProfileItems;

import java.util.List;

/**
 * The profile menu: an icon and a title per entry; a tap passes the entry's position to the
 * listener.
 */
public class AdapterProfile extends RecyclerView.Adapter<AdapterProfile.ViewHolder> {

    private Context context;
    private List<ModelProfileItems> mLists;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AdapterProfile(Context context, List<ModelProfileItems> lists) {
        this.context = context;
        this.mLists = lists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_profile, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ModelProfileItems model = mLists.get(position);
        // getIcon must be a drawable resource id; an id of another type fails when the image
        // loads.
        holder.imageViewIcon.setImageResource(model.getIcon());
        holder.textViewTitle.setText(model.getTitle());
        // The position is captured at bind time. A listener must be set first, as the lambda calls
        // it without a null check.
        holder.itemView.setOnClickListener(view -> mListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewIcon;
        TextView textViewTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewIcon = itemView.findViewById(R.id.imageViewIcon);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
        }
    }
}
