/*
 * Connects the three views of an editable bid row to the holder's fields and clears them again
 * later. The constructor finds each view by id in source and stores it on the holder. unbind sets
 * those fields, and then the target, back to null.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class PlayBidJackpotJodiGameActivity$SelectedGameAdapter$SelectedGameVH_ViewBinding<T extends PlayBidJackpotJodiGameActivity.SelectedGameAdapter.SelectedGameVH> implements Unbinder {
  protected T target;

  public PlayBidJackpotJodiGameActivity$SelectedGameAdapter$SelectedGameVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the inflated row layout or the view
    // has another type, so all three ids must exist in that layout.
    target.textViewDigit = finder.findRequiredViewAsType(source, R.id.textViewDigit, "field 'textViewDigit'", TextView.class);
    target.editTextPoints = finder.findRequiredViewAsType(source, R.id.editTextPoints, "field 'editTextPoints'", EditText.class);
    target.textViewGameType = finder.findRequiredViewAsType(source, R.id.textViewGameType, "field 'textViewGameType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewDigit = null;
    target.editTextPoints = null;
    target.textViewGameType = null;

    this.target = null;
  }
}
