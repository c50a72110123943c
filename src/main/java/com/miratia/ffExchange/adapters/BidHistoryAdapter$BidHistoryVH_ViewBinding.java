/*
 * Finds the seven text views of a bid history row and sets them on the row holder, then clears
 * them on unbind. The constructor assigns every field at once. unbind nulls them and its target
 * reference, so each binding can be unbound only once.
 */
package com.miratia.ffExchange.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class BidHistoryAdapter$BidHistoryVH_ViewBinding<T extends BidHistoryAdapter.BidHistoryVH> implements Unbinder {
  protected T target;

  public BidHistoryAdapter$BidHistoryVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with its field description if the id is missing from the source view or is
    // not a TextView. The row layout must therefore keep all seven ids.
    target.textViewDate = finder.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewBazarName = finder.findRequiredViewAsType(source, R.id.textViewBazarName, "field 'textViewBazarName'", TextView.class);
    target.textViewbBazarType = finder.findRequiredViewAsType(source, R.id.textViewbBazarType, "field 'textViewbBazarType'", TextView.class);
    target.textViewGame = finder.findRequiredViewAsType(source, R.id.textViewGame, "field 'textViewGame'", TextView.class);
    target.textViewNumber = finder.findRequiredViewAsType(source, R.id.textViewNumber, "field 'textViewNumber'", TextView.class);
    target.textViewBid = finder.findRequiredViewAsType(source, R.id.textViewBid, "field 'textViewBid'", TextView.class);
    target.textViewFinalWallet = finder.findRequiredViewAsType(source, R.id.textViewFinalWallet, "field 'textViewFinalWallet'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A target already cleared by an earlier unbind makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.textViewDate = null;
    target.textViewBazarName = null;
    target.textViewbBazarType = null;
    target.textViewGame = null;
    target.textViewNumber = null;
    target.textViewBid = null;
    target.textViewFinalWallet = null;

    // The null check above relies on this reference being dropped.
    this.target = null;
  }
}
