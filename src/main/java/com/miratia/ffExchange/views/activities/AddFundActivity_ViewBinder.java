/*
 * Hands ButterKnife a factory for AddFundActivity: bind creates an AddFundActivity_ViewBinding
 * that looks up and assigns the activity's views.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddFundActivity_ViewBinder implements ViewBinder<AddFundActivity> {
  @Override
  public Unbinder bind(Finder finder, AddFundActivity target, Object source) {
    return new AddFundActivity_ViewBinding<>(target, finder, source);
  }
}
