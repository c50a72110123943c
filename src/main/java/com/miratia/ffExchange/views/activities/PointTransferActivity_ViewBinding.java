/*
 * Attaches PointTransferActivity's mobile number field, points field, submit button and name label
 * from its layout, each checked for its widget type. unbind() clears all four and then its own
 * target, so a second call throws.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class PointTransferActivity_ViewBinding<T extends PointTransferActivity> implements Unbinder {
  protected T target;

  public PointTransferActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.editTextMobileNo = finder.findRequiredViewAsType(source, R.id.editTextMobileNo, "field 'editTextMobileNo'", EditText.class);
    target.editTextPoints = finder.findRequiredViewAsType(source, R.id.editTextPoints, "field 'editTextPoints'", EditText.class);
    target.buttonSubmit = finder.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
    target.textViewName = finder.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released by an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextMobileNo = null;
    target.editTextPoints = null;
    target.buttonSubmit = null;
    target.textViewName = null;

    this.target = null;
  }
}
