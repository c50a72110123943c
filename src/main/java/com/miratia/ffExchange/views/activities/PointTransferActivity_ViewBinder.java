/*
 * On bind, creates a PointTransferActivity_ViewBinding, which fills the activity's four view
 * fields at once, and returns it as the Unbinder.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PointTransferActivity_ViewBinder implements ViewBinder<PointTransferActivity> {
  @Override
  public Unbinder bind(Finder finder, PointTransferActivity target, Object source) {
    return new PointTransferActivity_ViewBinding<>(target, finder, source);
  }
}
