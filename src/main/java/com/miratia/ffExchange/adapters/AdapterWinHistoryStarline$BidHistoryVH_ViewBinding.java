/*
 * Finds the eight text views of a starline win history row and assigns them to the row holder,
 * then clears them on unbind. All fields are set together in the constructor. unbind nulls them
 * and then the stored target, so a binding object supports a single unbind.
 */
package com.miratia.ffExchange.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class AdapterWinHistoryStarline$BidHistoryVH_ViewBinding<T extends AdapterWinHistoryStarline.BidHistoryVH> implements Unbinder {
  protected T target;

  public AdapterWinHistoryStarline$BidHistoryVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with its field description when the id is missing from the source view or
    // is not a TextView. Removing or retyping any of these ids in the starline row layout
    // therefore breaks holder creation.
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
    // A null target means the bindings were already cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.textViewDate = null;
    target.textViewBazarName = null;
    target.textViewbBazarType = null;
    target.textViewGame = null;
    target.textViewNumber = null;
    target.textViewBid = null;
    target.textViewFinalWallet = null;
    target.textViewAfterWinAmount = null;

    // Clearing the target is what makes the null check above catch a repeated unbind.
    this.target = null;
  }
}
