/*
 * Creates a ProfileFragment_ViewBinding for the given target and view source, and returns it as
 * the Unbinder that later clears those bindings.
 */
package com.miratia.ffExchange.views.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileFragment_ViewBinder implements ViewBinder<ProfileFragment> {
  @Override
  public Unbinder bind(Finder finder, ProfileFragment target, Object source) {
    return new ProfileFragment_ViewBinding<>(target, finder, source);
  }
}
