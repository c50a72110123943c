/*
 * Creates the binding that fills SpDpMotorActivity's view fields from a source, returning it as
 * the Unbinder used to release them later.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class SpDpMotorActivity_ViewBinder 
    implements ViewBinder<SpDpMotorActivity> {
  @Override
  public Unbinder bind(Finder finder, SpDpMotorActivity target, Object source) {
    return new SpDpMotorActivity_ViewBinding<SpDpMotorActivity>(target, finder, source);
  }
}
