/*
 * The ButterKnife binding for AlertsActivity, kept in the fragments package. It finds the list and
 * the empty-message views in source and stores them in the activity's fields; unbind clears both.
 */
package com.miratia.ffExchange.views.fragments;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

/**
 * Wires the notification list and its empty message into the activity's fields.
 */
public class AlertsActivity_ViewBinding<T extends AlertsActivity> implements Unbinder {
  protected T target;

  public AlertsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewMsg = finder.findRequiredViewAsType(source, R.id.textViewMsg, "field 'textViewMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind after the fields were cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.textViewMsg = null;

    this.target = null;
  }
}
