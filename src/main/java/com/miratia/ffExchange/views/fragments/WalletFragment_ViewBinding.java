/*
 * Fills WalletFragment's view fields from the inflated layout by id and type, and clears them on
 * unbind. unbind nulls each field and then the target, so a second call throws
 * IllegalStateException.
 */
package com.miratia.ffExchange.views.fragments;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class WalletFragment_ViewBinding<T extends WalletFragment> implements Unbinder {
  protected T target;

  public WalletFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the layout or the view has another
    // type.
    target.textViewWalletAmount = finder.findRequiredViewAsType(source, R.id.textViewWalletAmount, "field 'textViewWalletAmount'", TextView.class);
    target.linearLayoutAddFundUpi = finder.findRequiredViewAsType(source, R.id.linearLayoutAddFundUpi, "field 'linearLayoutAddFundUpi'", LinearLayout.class);
    target.linearLayoutAddFund = finder.findRequiredViewAsType(source, R.id.linearLayoutAddFund, "field 'linearLayoutAddFund'", LinearLayout.class);
    // Field and id names differ here: the field linearLayoutRequestFund receives the view with id
    // linearLayoutWithdrawFund. Renaming either side must keep this pairing.
    target.linearLayoutRequestFund = finder.findRequiredViewAsType(source, R.id.linearLayoutWithdrawFund, "field 'linearLayoutRequestFund'", LinearLayout.class);
    target.linearLayoutTransferPoints = finder.findRequiredViewAsType(source, R.id.linearLayoutTransferPoints, "field 'linearLayoutTransferPoints'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewWalletAmount = null;
    target.linearLayoutAddFundUpi = null;
    target.linearLayoutAddFund = null;
    target.linearLayoutRequestFund = null;
    target.linearLayoutTransferPoints = null;

    this.target = null;
  }
}
