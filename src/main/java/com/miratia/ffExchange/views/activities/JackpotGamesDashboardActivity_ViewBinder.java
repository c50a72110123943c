/*
 * Links JackpotGamesDashboardActivity to its binding: bind creates a
 * JackpotGamesDashboardActivity_ViewBinding for the given target and view source and returns it as
 * the Unbinder that later clears the fields.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JackpotGamesDashboardActivity_ViewBinder implements ViewBinder<JackpotGamesDashboardActivity> {
  @Override
  public Unbinder bind(Finder finder, JackpotGamesDashboardActivity target, Object source) {
    return new JackpotGamesDashboardActivity_ViewBinding<>(target, finder, source);
  }
}
