/*
 * Creates the binding for a SelectedGameAdapter row holder: bind hands the holder, finder and
 * source to the binding class, whose constructor looks up the row's views and whose returned
 * Unbinder later clears them.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayBidJackpotJodiGameActivity$SelectedGameAdapter$SelectedGameVH_ViewBinder implements ViewBinder<PlayBidJackpotJodiGameActivity.SelectedGameAdapter.SelectedGameVH> {
  @Override
  public Unbinder bind(Finder finder, PlayBidJackpotJodiGameActivity.SelectedGameAdapter.SelectedGameVH target, Object source) {
    return new PlayBidJackpotJodiGameActivity$SelectedGameAdapter$SelectedGameVH_ViewBinding<>(target, finder, source);
  }
}
