/*
 * Produces the binding for SplashActivity's view fields from a source, handed back as the Unbinder
 * that releases them.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class SplashActivity_ViewBinder 
    implements ViewBinder<SplashActivity> {
  @Override
  public Unbinder bind(Finder finder, SplashActivity target, Object source) {
    return new SplashActivity_ViewBinding<SplashActivity>(target, finder, source);
  }
}
