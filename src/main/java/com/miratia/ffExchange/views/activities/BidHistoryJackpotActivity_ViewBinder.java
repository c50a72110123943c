/*
 * Lets ButterKnife bind a BidHistoryJackpotActivity by building its _ViewBinding, which fills the
 * view fields at once, and returning it as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BidHistoryJackpotActivity_ViewBinder implements ViewBinder<BidHistoryJackpotActivity> {
  @Override
  public Unbinder bind(Finder finder, final BidHistoryJackpotActivity target, Object source) {
    return new BidHistoryJackpotActivity_ViewBinding<>(target, finder, source);
  }
}
