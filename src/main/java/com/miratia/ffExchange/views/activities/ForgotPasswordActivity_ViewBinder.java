/*
 * Lets ButterKnife bind a ForgotPasswordActivity by building its _ViewBinding, which fills the
 * view fields at once, and returning it as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgotPasswordActivity_ViewBinder implements ViewBinder<ForgotPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, final ForgotPasswordActivity target, Object source) {
    return new ForgotPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
