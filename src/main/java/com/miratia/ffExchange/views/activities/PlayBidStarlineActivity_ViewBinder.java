/*
 * On bind, constructs a PlayBidStarlineActivity_ViewBinding, whose constructor sets the views, and
 * hands it back as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayBidStarlineActivity_ViewBinder implements ViewBinder<PlayBidStarlineActivity> {
  @Override
  public Unbinder bind(Finder finder, PlayBidStarlineActivity target, Object source) {
    return new PlayBidStarlineActivity_ViewBinding<>(target, finder, source);
  }
}
