/*
 * Finds the two password fields and the submit button of ForgotPasswordActivity's layout by id and
 * writes them into the activity's fields, and unbind sets them back to null.
 * findRequiredViewAsType fails if an id is absent or its view has another type.
 */
package com.miratia.ffExchange.views.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.miratia.ffExchange.R;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity>
  implements Unbinder {
  protected T target;

  public ForgotPasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textInputEditTextNewPassword = finder.findRequiredViewAsType(source, R.id.textInputEditTextNewPassword, "field 'textInputEditTextNewPassword'", TextInputEditText.class);
    target.textInputEditTextConfirmPassword = finder.findRequiredViewAsType(source, R.id.textInputEditTextConfirmPassword, "field 'textInputEditTextConfirmPassword'", TextInputEditText.class);
    target.buttonSubmit = finder.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'buttonSubmit'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because this.target is cleared only after the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textInputEditTextNewPassword = null;
    target.textInputEditTextConfirmPassword = null;
    target.buttonSubmit = null;

    this.target = null;
  }
}
