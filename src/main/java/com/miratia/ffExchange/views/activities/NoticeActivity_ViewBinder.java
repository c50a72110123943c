/*
 * Lets ButterKnife bind a NoticeActivity. bind returns a new NoticeActivity_ViewBinding, which
 * fills the view fields at once and clears them later through unbind.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A view binder for {@link NoticeActivity}.
 */
@SuppressWarnings("UnusedDeclaration")
public final class NoticeActivity_ViewBinder
    implements ViewBinder<NoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, NoticeActivity target, Object source) {
    return new NoticeActivity_ViewBinding<>(target, finder, source);
  }
}
