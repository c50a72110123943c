/*
 * Factory that creates a WinningHistoryJackpotActivity_ViewBinding for a target and source and
 * returns it as the Unbinder that later clears those fields.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WinningHistoryJackpotActivity_ViewBinder implements ViewBinder<WinningHistoryJackpotActivity> {
  @Override public Unbinder bind(Finder finder, WinningHistoryJackpotActivity target, Object source) {
    return new WinningHistoryJackpotActivity_ViewBinding<>(target, finder, source);
  }
}
