/*
 * Lets ButterKnife bind a PlayBidJackpotGamesActivity. bind creates a
 * PlayBidJackpotGamesActivity_ViewBinding from the finder, target and source, and returns it as
 * the Unbinder used later.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A view binder for {@link PlayBidJackpotGamesActivity}.
 */
@SuppressWarnings("UnusedDeclaration")
public final class PlayBidJackpotGamesActivity_ViewBinder
    implements ViewBinder<PlayBidJackpotGamesActivity> {
  @Override
  public Unbinder bind(Finder finder, PlayBidJackpotGamesActivity target, Object source) {
    return new PlayBidJackpotGamesActivity_ViewBinding<>(target, finder, source);
  }
}
