/*
 * Sets all seven view fields of JackpotGamesList from the views in source, including its
 * RecyclerView and SwipeRefreshLayout. unbind resets them to null so the activity stops
 * referencing its views.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class JackpotGamesList_ViewBinding<T extends JackpotGamesList> implements Unbinder {
  protected T target;

  public JackpotGamesList_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every id is required: a missing view, or one of a different class, throws here and names the
    // field in the message, before init can attach any listener.
    target.textView10 = finder.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.textView9 = finder.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.textView11 = finder.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.textViewBidHistory = finder.findRequiredViewAsType(source, R.id.textViewBidHistory, "field 'textViewBidHistory'", TextView.class);
    target.textViewWinHistory = finder.findRequiredViewAsType(source, R.id.textViewWinHistory, "field 'textViewWinHistory'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // refreshLayout is set here during ButterKnife.bind in onCreate, which runs before init
    // registers its refresh listener.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView10 = null;
    target.textView9 = null;
    target.textView11 = null;
    target.textViewBidHistory = null;
    target.textViewWinHistory = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Nulling target last lets the check above detect any later call.
    this.target = null;
  }
}
