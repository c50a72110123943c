/*
 * Creates a MainGameDashboardActivity_ViewBinding for the target and passes the finder and view
 * source through, so ButterKnife can fill the tile fields.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainGameDashboardActivity_ViewBinder implements ViewBinder<MainGameDashboardActivity> {
  @Override
  public Unbinder bind(Finder finder, MainGameDashboardActivity target, Object source) {
    return new MainGameDashboardActivity_ViewBinding<>(target, finder, source);
  }
}
