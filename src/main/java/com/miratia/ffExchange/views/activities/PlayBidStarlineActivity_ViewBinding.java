/*
 * Binds the thirteen view fields of PlayBidStarlineActivity to views in its layout and releases
 * them later. Unlike the other bid screens' bindings, it has no layoutSession field. The
 * constructor looks up and type-checks each view and assigns it to the target; unbind() nulls
 * every field, then the target reference, and refuses to run twice.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class PlayBidStarlineActivity_ViewBinding<T extends PlayBidStarlineActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * All lookups happen here, so the activity's fields are usable as soon as this object exists.
   */
  public PlayBidStarlineActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A view missing from the layout or of another class makes this throw, with the quoted text
    // identifying the field.
    target.spBidDate = finder.findRequiredViewAsType(source, R.id.spBidDate, "field 'spBidDate'", AppCompatSpinner.class);
    target.radioButtonOpen = finder.findRequiredViewAsType(source, R.id.radioButtonOpen, "field 'radioButtonOpen'", RadioButton.class);
    target.radioButtonClose = finder.findRequiredViewAsType(source, R.id.radioButtonClose, "field 'radioButtonClose'", RadioButton.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvDigit = finder.findRequiredViewAsType(source, R.id.tvDigit, "field 'tvDigit'", TextView.class);
    target.etDigits = finder.findRequiredViewAsType(source, R.id.etDigits, "field 'etDigits'", AppCompatAutoCompleteTextView.class);
    target.tvCloseDigit = finder.findRequiredViewAsType(source, R.id.tvCloseDigit, "field 'tvCloseDigit'", TextView.class);
    target.etCloseDigits = finder.findRequiredViewAsType(source, R.id.etCloseDigits, "field 'etCloseDigits'", AppCompatAutoCompleteTextView.class);
    target.layoutCloseDigit = finder.findRequiredViewAsType(source, R.id.layoutCloseDigit, "field 'layoutCloseDigit'", LinearLayout.class);
    target.etPoints = finder.findRequiredViewAsType(source, R.id.etPoints, "field 'etPoints'", AppCompatAutoCompleteTextView.class);
    target.buttonAdd = finder.findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", Button.class);
    target.rvSelectedBid = finder.findRequiredViewAsType(source, R.id.rvSelectedBid, "field 'rvSelectedBid'", RecyclerView.class);
    target.btnSubmitGame = finder.findRequiredViewAsType(source, R.id.btnSubmitGame, "field 'btnSubmitGame'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind(), because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spBidDate = null;
    target.radioButtonOpen = null;
    target.radioButtonClose = null;
    target.radioGroup = null;
    target.tvDigit = null;
    target.etDigits = null;
    target.tvCloseDigit = null;
    target.etCloseDigits = null;
    target.layoutCloseDigit = null;
    target.etPoints = null;
    target.buttonAdd = null;
    target.rvSelectedBid = null;
    target.btnSubmitGame = null;

    // Dropped after the fields so the binding no longer refers to the activity.
    this.target = null;
  }
}
