/*
 * Hands ButterKnife a factory for AddFundActivity_request: bind creates the
 * AddFundActivity_request_ViewBinding that fills and later clears that activity's view fields.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddFundActivity_request_ViewBinder implements ViewBinder<AddFundActivity_request> {
  @Override
  public Unbinder bind(Finder finder, AddFundActivity_request target, Object source) {
    return new AddFundActivity_request_ViewBinding<>(target, finder, source);
  }
}
