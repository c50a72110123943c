/*
 * Gives ButterKnife.bind a way to bind WinningHistoryAryanStarActivity: bind returns a new
 * WinningHistoryAryanStarActivity_ViewBinding, which finds the views and acts as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WinningHistoryAryanStarActivity_ViewBinder implements ViewBinder<WinningHistoryAryanStarActivity> {
  @Override
  public Unbinder bind(Finder finder, WinningHistoryAryanStarActivity target, Object source) {
    return new WinningHistoryAryanStarActivity_ViewBinding<>(target, finder, source);
  }
}
