/*
 * Looks up the description and date views of a UPI fund-request row and stores them in the holder,
 * then nulls them on unbind. A missing view or one of the wrong type makes the constructor throw.
 * Calling unbind twice throws, since target is cleared.
 */
package com.miratia.ffExchange.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class AdapterFundRequestHistoryUPI$ViewHolder_ViewBinding<T extends AdapterFundRequestHistoryUPI.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterFundRequestHistoryUPI$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewDesc = finder.findRequiredViewAsType(source, R.id.textViewDesc, "field 'textViewDesc'", TextView.class);
    target.textViewDate = finder.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewDesc = null;
    target.textViewDate = null;

    this.target = null;
  }
}
