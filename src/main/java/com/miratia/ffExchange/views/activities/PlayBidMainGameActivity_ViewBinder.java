/*
 * On bind, creates a PlayBidMainGameActivity_ViewBinding, which fills the activity's view fields
 * immediately, and returns it as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayBidMainGameActivity_ViewBinder implements ViewBinder<PlayBidMainGameActivity> {
  @Override
  public Unbinder bind(Finder finder, PlayBidMainGameActivity target, Object source) {
    return new PlayBidMainGameActivity_ViewBinding<>(target, finder, source);
  }
}
