/*
 * Creates the view binding for an AdapterWinHistoryMainGame row holder by passing the finder, the
 * holder and the row's source view to that binding's constructor.
 */
package com.miratia.ffExchange.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterWinHistoryMainGame$BidHistoryVH_ViewBinder implements ViewBinder<AdapterWinHistoryMainGame.BidHistoryVH> {
  @Override
  public Unbinder bind(Finder finder, AdapterWinHistoryMainGame.BidHistoryVH target, Object source) {
    return new AdapterWinHistoryMainGame$BidHistoryVH_ViewBinding<>(target, finder, source);
  }
}
