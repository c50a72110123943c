/*
 * Binds a BidHistoryAryanStarActivity by constructing its ViewBinding, which assigns all its views
 * immediately and is returned as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BidHistoryAryanStarActivity_ViewBinder implements ViewBinder<BidHistoryAryanStarActivity> {
  @Override
  public Unbinder bind(Finder finder, BidHistoryAryanStarActivity target, Object source) {
    return new BidHistoryAryanStarActivity_ViewBinding<>(target, finder, source);
  }
}
