/*
 * Lets ButterKnife bind a FundRequestHistoryActivity by building a
 * FundRequestHistoryActivity_ViewBinding from the target, finder and source and returning it as
 * the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FundRequestHistoryActivity_ViewBinder implements ViewBinder<FundRequestHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, final FundRequestHistoryActivity target, Object source) {
    return new FundRequestHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
