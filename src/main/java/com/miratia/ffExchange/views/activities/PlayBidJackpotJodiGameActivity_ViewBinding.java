/*
 * The ButterKnife binding for PlayBidJackpotJodiGameActivity. The constructor finds the jodi list,
 * the add button and the bid date spinner by id in source and stores them in the target's fields;
 * unbind sets all three back to null.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

/**
 * Wires the jodi list, the add button and the bid date spinner into the activity's fields.
 */
public class PlayBidJackpotJodiGameActivity_ViewBinding<T extends PlayBidJackpotJodiGameActivity> implements Unbinder {
  protected T target;

  public PlayBidJackpotJodiGameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing, so a layout without one of these ids
    // breaks binding.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.buttonAdd = finder.findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
    target.spBidDate = finder.findRequiredViewAsType(source, R.id.spBidDate, "field 'spBidDate'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; after target is cleared, a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.buttonAdd = null;
    target.spBidDate = null;

    this.target = null;
  }
}
