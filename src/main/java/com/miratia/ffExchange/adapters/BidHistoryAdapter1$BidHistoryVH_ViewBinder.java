package com.miratia.ffExchange.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the view binding for a BidHistoryAdapter1 row holder from the finder, the holder and the
 * row's source view.
 */
public final class BidHistoryAdapter1$BidHistoryVH_ViewBinder implements ViewBinder<BidHistoryAdapter1.BidHistoryVH> {
  @Override
  public Unbinder bind(Finder finder, BidHistoryAdapter1.BidHistoryVH target, Object source) {
    return new BidHistoryAdapter1$BidHistoryVH_ViewBinding<>(target, finder, source);
  }
}
