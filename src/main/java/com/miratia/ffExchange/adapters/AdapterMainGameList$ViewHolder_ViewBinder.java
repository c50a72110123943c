/*
 * Binds an AdapterMainGameList.ViewHolder by passing target, finder and source to a new
 * ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.miratia.ffExchange.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterMainGameList$ViewHolder_ViewBinder implements ViewBinder<AdapterMainGameList.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AdapterMainGameList.ViewHolder target, Object source) {
    return new AdapterMainGameList$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
