package com.miratia.ffExchange.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the view binding for an AdapterWinHistoryStarline row holder by passing the finder, the
 * holder and the row's source view to that binding's constructor.
 */
public final class AdapterWinHistoryStarline$BidHistoryVH_ViewBinder implements ViewBinder<AdapterWinHistoryStarline.BidHistoryVH> {
  @Override
  public Unbinder bind(Finder finder, AdapterWinHistoryStarline.BidHistoryVH target, Object source) {
    return new AdapterWinHistoryStarline$BidHistoryVH_ViewBinding<>(target, finder, source);
  }
}
