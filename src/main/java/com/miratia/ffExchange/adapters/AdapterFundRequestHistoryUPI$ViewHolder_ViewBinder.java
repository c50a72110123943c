/*
 * Binds an AdapterFundRequestHistoryUPI.ViewHolder by passing target, finder and source to a new
 * ViewBinding, which performs the lookups and is returned as the Unbinder.
 */
package com.miratia.ffExchange.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterFundRequestHistoryUPI$ViewHolder_ViewBinder implements ViewBinder<AdapterFundRequestHistoryUPI.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AdapterFundRequestHistoryUPI.ViewHolder target, Object source) {
    return new AdapterFundRequestHistoryUPI$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
