/*
 * Creates a WalletFragment_ViewBinding for the given target and view source, and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.miratia.ffExchange.views.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletFragment_ViewBinder implements ViewBinder<WalletFragment> {
  @Override
  public Unbinder bind(Finder finder, WalletFragment target, Object source) {
    return new WalletFragment_ViewBinding<>(target, finder, source);
  }
}
