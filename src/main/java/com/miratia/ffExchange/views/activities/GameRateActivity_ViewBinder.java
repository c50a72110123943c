/*
 * Lets ButterKnife bind a GameRateActivity by building its GameRateActivity_ViewBinding, which
 * fills the view fields at once, and returning it as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRateActivity_ViewBinder implements ViewBinder<GameRateActivity> {
  @Override
  public Unbinder bind(Finder finder, final GameRateActivity target, Object source) {
    return new GameRateActivity_ViewBinding<>(target, finder, source);
  }
}
