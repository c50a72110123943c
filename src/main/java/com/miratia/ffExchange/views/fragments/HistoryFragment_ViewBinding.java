/*
 * Assigns and clears HistoryFragment's four LinearLayout rows. The constructor looks each one up
 * by id in source and stores it directly into the fragment's package-visible fields. unbind sets
 * them back to null and drops the target, so each binding can be released only once.
 */
package com.miratia.ffExchange.views.fragments;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class HistoryFragment_ViewBinding<T extends HistoryFragment> implements Unbinder {
  protected T target;

  public HistoryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a LinearLayout; the
    // quoted text names the field in that error.
    target.linearLayoutMainGameBidHistory = finder.findRequiredViewAsType(source, R.id.linearLayoutMainGameBidHistory, "field 'linearLayoutMainGameBidHistory'", LinearLayout.class);
    target.linearLayoutMainGameWinHistory = finder.findRequiredViewAsType(source, R.id.linearLayoutMainGameWinHistory, "field 'linearLayoutMainGameWinHistory'", LinearLayout.class);
    target.linearLayoutDebitPaymentHistory = finder.findRequiredViewAsType(source, R.id.linearLayoutDebitPaymentHistory, "field 'linearLayoutDebitPaymentHistory'", LinearLayout.class);
    target.linearLayoutDebitPaymentHistoryUpi = finder.findRequiredViewAsType(source, R.id.linearLayoutDebitPaymentHistoryUpi, "field 'linearLayoutDebitPaymentHistoryUpi'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayoutMainGameBidHistory = null;
    target.linearLayoutMainGameWinHistory = null;
    target.linearLayoutDebitPaymentHistory = null;
    target.linearLayoutDebitPaymentHistoryUpi = null;

    // Clearing target is what makes a second unbind throw.
    this.target = null;
  }
}
