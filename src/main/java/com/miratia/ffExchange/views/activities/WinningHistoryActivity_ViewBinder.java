/*
 * Routes ButterKnife.bind for WinningHistoryActivity to a new WinningHistoryActivity_ViewBinding,
 * which performs the lookups and is returned as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WinningHistoryActivity_ViewBinder implements ViewBinder<WinningHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, WinningHistoryActivity target, Object source) {
    return new WinningHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
