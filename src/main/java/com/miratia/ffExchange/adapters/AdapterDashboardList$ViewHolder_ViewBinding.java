/*
 * Fills the four row-view fields of a dashboard list holder in its constructor, then clears them
 * on unbind. Binding happens once, when the object is built. Unbind may succeed only once, because
 * it nulls target and a later call throws.
 */
package com.miratia.ffExchange.adapters;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class AdapterDashboardList$ViewHolder_ViewBinding<T extends AdapterDashboardList.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterDashboardList$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes the finder throw
    // instead of leaving a null field.
    target.textViewTime = finder.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    target.textViewDigit = finder.findRequiredViewAsType(source, R.id.textViewDigit, "field 'textViewDigit'", TextView.class);
    target.textViewMsg = finder.findRequiredViewAsType(source, R.id.textViewMsg, "field 'textViewMsg'", TextView.class);
    target.buttonPlay = finder.findRequiredViewAsType(source, R.id.buttonPlay, "field 'buttonPlay'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewTime = null;
    target.textViewDigit = null;
    target.textViewMsg = null;
    target.buttonPlay = null;

    this.target = null;
  }
}
