/*
 * Lets ButterKnife bind an OtpVerifyActivity. bind returns a new OtpVerifyActivity_ViewBinding,
 * which fills the view fields at once and clears them later through unbind.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A view binder for {@link OtpVerifyActivity}.
 */
@SuppressWarnings("UnusedDeclaration")
public final class OtpVerifyActivity_ViewBinder
    implements ViewBinder<OtpVerifyActivity> {
  @Override
  public Unbinder bind(Finder finder, OtpVerifyActivity target, Object source) {
    return new OtpVerifyActivity_ViewBinding<>(target, finder, source);
  }
}
