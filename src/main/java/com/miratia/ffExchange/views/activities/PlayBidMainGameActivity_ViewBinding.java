/*
 * Fills PlayBidMainGameActivity's fourteen view fields from its layout and empties them again on
 * request. Construction does all the work: each id is looked up in the source, checked against the
 * expected widget class and written into the target's field. unbind() clears the same fields, then
 * forgets the target, so it can run only once per binding.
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

public class PlayBidMainGameActivity_ViewBinding<T extends PlayBidMainGameActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() relies on that to reject a second call.
   */
  protected T target;

  /**
   * Every field is required, so construction either sets all fourteen or stops with an exception
   * at the first missing or mistyped view.
   */
  public PlayBidMainGameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted description only labels the field in the error raised when the view cannot be
    // found or cast.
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
    // layoutSession and spBidDate are bound after the others here; binding order has no effect
    // beyond which missing view is reported first.
    target.layoutSession = finder.findRequiredViewAsType(source, R.id.layoutSession, "field 'layoutSession'", LinearLayout.class);
    target.spBidDate = finder.findRequiredViewAsType(source, R.id.spBidDate, "field 'spBidDate'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.layoutSession = null;
    target.spBidDate = null;

    // Clearing the reference last lets the binding release the activity once its views have been
    // let go.
    this.target = null;
  }
}
