/*
 * Connects JackpotGamesList to its binding: bind passes the finder, target and view source to a
 * new JackpotGamesList_ViewBinding and returns it as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JackpotGamesList_ViewBinder implements ViewBinder<JackpotGamesList> {
  @Override
  public Unbinder bind(Finder finder, JackpotGamesList target, Object source) {
    return new JackpotGamesList_ViewBinding<>(target, finder, source);
  }
}
