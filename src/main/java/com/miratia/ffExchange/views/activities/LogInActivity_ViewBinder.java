/*
 * Creates a LogInActivity_ViewBinding for the target and passes the finder and view source
 * through, so ButterKnife can fill the annotated fields.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogInActivity_ViewBinder implements ViewBinder<LogInActivity> {
  @Override
  public Unbinder bind(Finder finder, LogInActivity target, Object source) {
    return new LogInActivity_ViewBinding<>(target, finder, source);
  }
}
