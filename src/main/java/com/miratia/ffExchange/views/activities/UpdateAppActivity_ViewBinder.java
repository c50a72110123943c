/*
 * Lets ButterKnife.bind reach UpdateAppActivity's binding: bind creates an
 * UpdateAppActivity_ViewBinding, which finds the views and serves as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateAppActivity_ViewBinder implements ViewBinder<UpdateAppActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdateAppActivity target, Object source) {
    return new UpdateAppActivity_ViewBinding<>(target, finder, source);
  }
}
