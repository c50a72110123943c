/*
 * Fills JackpotGamesDashboardActivity's three image views and two text views from the views in
 * source, and nulls them on unbind so the activity no longer holds its views.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class JackpotGamesDashboardActivity_ViewBinding<T extends JackpotGamesDashboardActivity> implements Unbinder {
  protected T target;

  public JackpotGamesDashboardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. A layout lacking any
    // of these five ids therefore fails at binding instead of at a later click handler.
    target.leftDigit = finder.findRequiredViewAsType(source, R.id.leftDigit, "field 'leftDigit'", ImageView.class);
    target.jodiAnk = finder.findRequiredViewAsType(source, R.id.jodiAnk, "field 'jodiAnk'", ImageView.class);
    target.rightDigit = finder.findRequiredViewAsType(source, R.id.rightDigit, "field 'rightDigit'", ImageView.class);
    target.textViewStarline = finder.findRequiredViewAsType(source, R.id.textViewStarline, "field 'textViewStarline'", TextView.class);
    target.textViewMainGame = finder.findRequiredViewAsType(source, R.id.textViewMainGame, "field 'textViewMainGame'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind; target becomes null only after the first call finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftDigit = null;
    target.jodiAnk = null;
    target.rightDigit = null;
    target.textViewStarline = null;
    target.textViewMainGame = null;

    // Clearing target last is what makes the check above fire on any later call.
    this.target = null;
  }
}
