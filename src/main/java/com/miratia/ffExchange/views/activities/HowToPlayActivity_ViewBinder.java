/*
 * Connects HowToPlayActivity to its view binding: bind hands the finder, target and view source to
 * a new HowToPlayActivity_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HowToPlayActivity_ViewBinder implements ViewBinder<HowToPlayActivity> {
  @Override
  public Unbinder bind(Finder finder, HowToPlayActivity target, Object source) {
    return new HowToPlayActivity_ViewBinding<>(target, finder, source);
  }
}
