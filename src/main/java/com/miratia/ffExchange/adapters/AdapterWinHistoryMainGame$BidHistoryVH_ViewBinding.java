/*
 * Looks up the eight text views of a main-game win history row and stores them on the row holder,
 * then clears them again on unbind. The constructor fills every field in one pass. unbind nulls
 * those fields and the binding's own target reference, so each binding object can be unbound only
 * once.
 */
package com.miratia.ffExchange.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class AdapterWinHistoryMainGame$BidHistoryVH_ViewBinding<T extends AdapterWinHistoryMainGame.BidHistoryVH> implements Unbinder {
  protected T target;

  public AdapterWinHistoryMainGame$BidHistoryVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with its field description if the id is absent from the source view or is
    // not a TextView. A layout change that drops or retypes any of these ids therefore breaks
    // creation of the row holder.
    target.textViewDate = finder.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewBazarName = finder.findRequiredViewAsType(source, R.id.textViewBazarName, "field 'textViewBazarName'", TextView.class);
    target.textViewbBazarType = finder.findRequiredViewAsType(source, R.id.textViewbBazarType, "field 'textViewbBazarType'", TextView.class);
    target.textViewGame = finder.findRequiredViewAsType(source, R.id.textViewGame, "field 'textViewGame'", TextView.class);
    target.textViewNumber = finder.findRequiredViewAsType(source, R.id.textViewNumber, "field 'textViewNumber'", TextView.class);
    target.textViewBid = finder.findRequiredViewAsType(source, R.id.textViewBid, "field 'textViewBid'", TextView.class);
    target.textViewFinalWallet = finder.findRequiredViewAsType(source, R.id.textViewFinalWallet, "field 'textViewFinalWallet'", TextView.class);
    target.textViewAfterWinAmount = finder.findRequiredViewAsType(source, R.id.textViewAfterWinAmount, "field 'textViewAfterWinAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.textViewDate = null;
    target.textViewBazarName = null;
    target.textViewbBazarType = null;
    target.textViewGame = null;
    target.textViewNumber = null;
    target.textViewBid = null;
    target.textViewFinalWallet = null;
    target.textViewAfterWinAmount = null;

    // Dropping the reference here is what lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
