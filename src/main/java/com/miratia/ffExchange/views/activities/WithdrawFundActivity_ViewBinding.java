/*
 * Connects WithdrawFundActivity's eight view fields, including the four payout radio buttons and
 * their group, to views in a layout source. The constructor finds and assigns each view by id.
 * unbind nulls every field and then the stored target, so one instance can unbind only once.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputEditText;
import com.miratia.ffExchange.R;

public class WithdrawFundActivity_ViewBinding<T extends WithdrawFundActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails when the id is missing from source or the view has another class, and the
   * quoted field name goes into that error.
   */
  public WithdrawFundActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewAmount = finder.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'", TextView.class);
    target.button = finder.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.textfieldAmount = finder.findRequiredViewAsType(source, R.id.textfieldAmount, "field 'textfieldAmount'", TextInputEditText.class);
    target.radioButtonBank = finder.findRequiredViewAsType(source, R.id.radioButtonBank, "field 'radioButtonBank'", RadioButton.class);
    target.radioButtonGpay = finder.findRequiredViewAsType(source, R.id.radioButtonGpay, "field 'radioButtonGpay'", RadioButton.class);
    target.radioButtonPhonePe = finder.findRequiredViewAsType(source, R.id.radioButtonPhonePe, "field 'radioButtonPhonePe'", RadioButton.class);
    target.radioButtonUPI = finder.findRequiredViewAsType(source, R.id.radioButtonUPI, "field 'radioButtonUPI'", RadioButton.class);
    target.radioGroupWithdraw = finder.findRequiredViewAsType(source, R.id.radioGroupWithdraw, "field 'radioGroupWithdraw'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and stops here before touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewAmount = null;
    target.button = null;
    target.textfieldAmount = null;
    target.radioButtonBank = null;
    target.radioButtonGpay = null;
    target.radioButtonPhonePe = null;
    target.radioButtonUPI = null;
    target.radioGroupWithdraw = null;

    // Clearing target last is what makes a repeated call hit the check above.
    this.target = null;
  }
}
