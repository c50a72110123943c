/*
 * Creates the binding object that fills AlertsActivity's fields from views found via finder in
 * source, returning it as the Unbinder.
 */
package com.miratia.ffExchange.views.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlertsActivity_ViewBinder implements ViewBinder<AlertsActivity> {
  @Override public Unbinder bind(Finder finder, AlertsActivity target, Object source) {
    return new AlertsActivity_ViewBinding<>(target, finder, source);
  }
}
