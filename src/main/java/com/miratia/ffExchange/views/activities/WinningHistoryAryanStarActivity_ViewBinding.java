/*
 * Binds WinningHistoryAryanStarActivity's five view fields by id in the constructor and clears
 * them in unbind. Each lookup stops with an error naming the field if its id is missing or the
 * view is of another type. unbind nulls the fields, then target, so calling it twice throws.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class WinningHistoryAryanStarActivity_ViewBinding<T extends WinningHistoryAryanStarActivity> implements Unbinder {
  protected T target;

  public WinningHistoryAryanStarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewStartDate = finder.findRequiredViewAsType(source, R.id.textViewStartDate, "field 'textViewStartDate'", TextView.class);
    target.textViewEndDate = finder.findRequiredViewAsType(source, R.id.textViewEndDate, "field 'textViewEndDate'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.buttonSearch, "field 'buttonSearch'", Button.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against reuse, since target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.textViewStartDate = null;
    target.textViewEndDate = null;
    target.buttonSearch = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
