/*
 * Creates the binding object that fills MainFragment's view fields from views found via finder in
 * source, returning it as the Unbinder.
 */
package com.miratia.ffExchange.views.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFragment_ViewBinder implements ViewBinder<MainFragment> {
  @Override public Unbinder bind(Finder finder, MainFragment target, Object source) {
    return new MainFragment_ViewBinding<>(target, finder, source);
  }
}
