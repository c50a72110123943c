/*
 * Creates the binding for a SelectedGameAdapter1 review-row holder: bind hands the holder, finder
 * and source to the binding class, which looks up the row's views and is returned as the Unbinder
 * that clears them.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayBidJackpotJodiGameActivity$SelectedGameAdapter1$SelectedGameVH_ViewBinder implements ViewBinder<PlayBidJackpotJodiGameActivity.SelectedGameAdapter1.SelectedGameVH> {
  @Override
  public Unbinder bind(Finder finder, PlayBidJackpotJodiGameActivity.SelectedGameAdapter1.SelectedGameVH target, Object source) {
    return new PlayBidJackpotJodiGameActivity$SelectedGameAdapter1$SelectedGameVH_ViewBinding<>(target, finder, source);
  }
}
