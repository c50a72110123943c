/*
 * Looks up the six views of a main game list row and stores them in the holder's fields, then
 * nulls them all on unbind. All six lookups are required, so any missing id or mismatched view
 * type makes the constructor throw. unbind can run only once. After it nulls target, another call
 * throws IllegalStateException.
 */
package com.miratia.ffExchange.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class AdapterMainGameList$ViewHolder_ViewBinding<T extends AdapterMainGameList.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterMainGameList$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewGameName = finder.findRequiredViewAsType(source, R.id.textViewGameName, "field 'textViewGameName'", TextView.class);
    target.textViewDigit = finder.findRequiredViewAsType(source, R.id.textViewDigit, "field 'textViewDigit'", TextView.class);
    target.textViewBettingStatus = finder.findRequiredViewAsType(source, R.id.textViewBettingStatus, "field 'textViewBettingStatus'", TextView.class);
    target.textViewOpenTime = finder.findRequiredViewAsType(source, R.id.textViewOpenTime, "field 'textViewOpenTime'", TextView.class);
    target.textViewCloseTime = finder.findRequiredViewAsType(source, R.id.textViewCloseTime, "field 'textViewCloseTime'", TextView.class);
    // buttonPlay is looked up as a TextView, which matches its declared field type in the holder.
    // Any view that is a TextView, including a Button, passes this check.
    target.buttonPlay = finder.findRequiredViewAsType(source, R.id.buttonPlay, "field 'buttonPlay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewGameName = null;
    target.textViewDigit = null;
    target.textViewBettingStatus = null;
    target.textViewOpenTime = null;
    target.textViewCloseTime = null;
    target.buttonPlay = null;

    this.target = null;
  }
}
