/*
 * The ButterKnife binding for FundRequestHistoryActivity. The constructor finds both views in
 * source and assigns them to the target's fields, and unbind clears them again. T is generic so
 * the UPI subclass's binding can reuse this one.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

/**
 * Wires the request list and its empty message into the activity's fields.
 */
public class FundRequestHistoryActivity_ViewBinding<T extends FundRequestHistoryActivity> implements Unbinder {
  protected T target;

  public FundRequestHistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewMsg = finder.findRequiredViewAsType(source, R.id.textViewMsg, "field 'textViewMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.textViewMsg = null;

    this.target = null;
  }
}
