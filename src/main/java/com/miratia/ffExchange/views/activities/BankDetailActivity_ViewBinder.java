/*
 * Hands ButterKnife a factory for BankDetailActivity: bind returns a
 * BankDetailActivity_ViewBinding built for the given target and view source.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankDetailActivity_ViewBinder implements ViewBinder<BankDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BankDetailActivity target, Object source) {
    return new BankDetailActivity_ViewBinding<>(target, finder, source);
  }
}
