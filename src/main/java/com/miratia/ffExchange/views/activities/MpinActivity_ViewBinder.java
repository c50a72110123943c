/*
 * Creates an MpinActivity_ViewBinding for the target and passes the finder and view source
 * through, so ButterKnife can fill the PIN screen views.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MpinActivity_ViewBinder implements ViewBinder<MpinActivity> {
  @Override
  public Unbinder bind(Finder finder, MpinActivity target, Object source) {
    return new MpinActivity_ViewBinding<>(target, finder, source);
  }
}
