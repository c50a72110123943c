/*
 * Assigns the dashboard's four image tiles and two text links from a source by id, and nulls them
 * again on unbind. After unbind the target is dropped, and a second unbind throws.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class StarLineGamesDashboardActivity_ViewBinding<T extends StarLineGamesDashboardActivity> implements Unbinder {
  protected T target;

  public StarLineGamesDashboardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the requested class, so the
    // layout must keep these ids with these types.
    target.singleDigitGame = finder.findRequiredViewAsType(source, R.id.singleDigitGame, "field 'singleDigitGame'", ImageView.class);
    target.singlePana = finder.findRequiredViewAsType(source, R.id.singlePana, "field 'singlePana'", ImageView.class);
    target.doublePana = finder.findRequiredViewAsType(source, R.id.doublePana, "field 'doublePana'", ImageView.class);
    target.triplePana = finder.findRequiredViewAsType(source, R.id.triplePana, "field 'triplePana'", ImageView.class);
    target.textViewJackpotGame = finder.findRequiredViewAsType(source, R.id.textViewJackpotGame, "field 'textViewJackpotGame'", TextView.class);
    target.textViewMainGame = finder.findRequiredViewAsType(source, R.id.textViewMainGame, "field 'textViewMainGame'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.singleDigitGame = null;
    target.singlePana = null;
    target.doublePana = null;
    target.triplePana = null;
    target.textViewJackpotGame = null;
    target.textViewMainGame = null;

    // Clearing target last lets the null check above catch a repeat call.
    this.target = null;
  }
}
