/*
 * On bind, builds a PlayBidJackpotJodiGameActivity_ViewBinding, whose constructor assigns the
 * views at once, and returns it as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayBidJackpotJodiGameActivity_ViewBinder implements ViewBinder<PlayBidJackpotJodiGameActivity> {
  @Override
  public Unbinder bind(Finder finder, PlayBidJackpotJodiGameActivity target, Object source) {
    return new PlayBidJackpotJodiGameActivity_ViewBinding<>(target, finder, source);
  }
}
