/*
 * Lets ButterKnife bind a FundRequestHistoryActivityUPI by building a
 * FundRequestHistoryActivityUPI_ViewBinding from the target, finder and source and returning it as
 * the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FundRequestHistoryActivityUPI_ViewBinder implements ViewBinder<FundRequestHistoryActivityUPI> {
  @Override
  public Unbinder bind(Finder finder, final FundRequestHistoryActivityUPI target, Object source) {
    return new FundRequestHistoryActivityUPI_ViewBinding<>(target, finder, source);
  }
}
