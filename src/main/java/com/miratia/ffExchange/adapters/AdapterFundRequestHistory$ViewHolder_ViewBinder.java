/*
 * Binds an AdapterFundRequestHistory.ViewHolder by passing target, finder and source to a new
 * ViewBinding, which performs the lookups and is returned as the Unbinder.
 */
package com.miratia.ffExchange.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterFundRequestHistory$ViewHolder_ViewBinder implements ViewBinder<AdapterFundRequestHistory.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AdapterFundRequestHistory.ViewHolder target, Object source) {
    return new AdapterFundRequestHistory$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
