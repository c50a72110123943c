/*
 * Builds the binding that fills StarLineGamesDashboardActivity's six view fields from a source and
 * returns it as the Unbinder for later release.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class StarLineGamesDashboardActivity_ViewBinder 
    implements ViewBinder<StarLineGamesDashboardActivity> {
  @Override
  public Unbinder bind(Finder finder, StarLineGamesDashboardActivity target, Object source) {
    return new StarLineGamesDashboardActivity_ViewBinding<StarLineGamesDashboardActivity>(target, finder, source);
  }
}
