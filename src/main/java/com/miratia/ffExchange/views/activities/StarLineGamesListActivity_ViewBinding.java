/*
 * Fills StarLineGamesListActivity's eight view fields from the source by id, then clears them on
 * unbind. The constructor does every lookup, so the fields are usable as soon as it returns.
 * unbind nulls each field and the stored target, so the binding can be cleared only once.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class StarLineGamesListActivity_ViewBinding<T extends StarLineGamesListActivity> implements Unbinder {
  protected T target;

  public StarLineGamesListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent from the
    // layout or the view has another type, so a layout that drops one of these ids stops the
    // activity at start.
    target.textView10 = finder.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.textView9 = finder.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.textView11 = finder.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.textView12 = finder.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.textViewBidHistory = finder.findRequiredViewAsType(source, R.id.textViewBidHistory, "field 'textViewBidHistory'", TextView.class);
    target.textViewWinHistory = finder.findRequiredViewAsType(source, R.id.textViewWinHistory, "field 'textViewWinHistory'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView10 = null;
    target.textView9 = null;
    target.textView11 = null;
    target.textView12 = null;
    target.textViewBidHistory = null;
    target.textViewWinHistory = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Dropping the target ends this object's hold on the activity and marks the binding spent.
    this.target = null;
  }
}
