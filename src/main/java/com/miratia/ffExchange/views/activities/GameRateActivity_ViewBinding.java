/*
 * Finds GameRateActivity's message TextView and game-rates RecyclerView by id and stores them in
 * tvMessage and rvGameRates. unbind sets both back to null, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class GameRateActivity_ViewBinding<T extends GameRateActivity> implements Unbinder {
  protected T target;

  public GameRateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvMessage = finder.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.rvGameRates = finder.findRequiredViewAsType(source, R.id.rvGameRates, "field 'rvGameRates'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessage = null;
    target.rvGameRates = null;

    this.target = null;
  }
}
