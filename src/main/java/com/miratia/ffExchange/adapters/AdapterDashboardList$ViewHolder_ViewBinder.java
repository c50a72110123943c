/*
 * Binds an AdapterDashboardList.ViewHolder by passing target, finder and source to a new
 * ViewBinding, which does every view lookup and is returned as the Unbinder.
 */
package com.miratia.ffExchange.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdapterDashboardList$ViewHolder_ViewBinder implements ViewBinder<AdapterDashboardList.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AdapterDashboardList.ViewHolder target, Object source) {
    return new AdapterDashboardList$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
