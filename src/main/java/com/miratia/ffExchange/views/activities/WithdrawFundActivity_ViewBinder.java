/*
 * Factory that creates a WithdrawFundActivity_ViewBinding for a target and source and returns it
 * as the Unbinder that later clears those fields.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawFundActivity_ViewBinder implements ViewBinder<WithdrawFundActivity> {
  @Override public Unbinder bind(Finder finder, WithdrawFundActivity target, Object source) {
    return new WithdrawFundActivity_ViewBinding<>(target, finder, source);
  }
}
