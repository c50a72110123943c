/*
 * Binds a BidHistoryActivity by constructing its ViewBinding, which does all lookups at once and
 * is returned as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BidHistoryActivity_ViewBinder implements ViewBinder<BidHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, BidHistoryActivity target, Object source) {
    return new BidHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
