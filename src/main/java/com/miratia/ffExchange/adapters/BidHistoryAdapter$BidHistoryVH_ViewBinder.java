package com.miratia.ffExchange.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the view binding for a BidHistoryAdapter row holder from the finder, the holder and the
 * row's source view.
 */
public final class BidHistoryAdapter$BidHistoryVH_ViewBinder implements ViewBinder<BidHistoryAdapter.BidHistoryVH> {
  @Override
  public Unbinder bind(Finder finder, BidHistoryAdapter.BidHistoryVH target, Object source) {
    return new BidHistoryAdapter$BidHistoryVH_ViewBinding<>(target, finder, source);
  }
}
