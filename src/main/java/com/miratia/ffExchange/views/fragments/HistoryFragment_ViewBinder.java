/*
 * Creates the binding object that fills HistoryFragment's row fields from views found via finder
 * in source, returning it as the Unbinder.
 */
package com.miratia.ffExchange.views.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryFragment_ViewBinder implements ViewBinder<HistoryFragment> {
  @Override public Unbinder bind(Finder finder, HistoryFragment target, Object source) {
    return new HistoryFragment_ViewBinding<>(target, finder, source);
  }
}
