/*
 * Connects ButterKnife.bind to this activity's binding: bind returns a new
 * StarLineGamesListActivity_ViewBinding, which looks up every view at once and is the Unbinder
 * that later clears them.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StarLineGamesListActivity_ViewBinder implements ViewBinder<StarLineGamesListActivity> {
  @Override
  public Unbinder bind(Finder finder, StarLineGamesListActivity target, Object source) {
    return new StarLineGamesListActivity_ViewBinding<>(target, finder, source);
  }
}
