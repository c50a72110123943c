/*
 * Connects SignUpActivity's six view fields to the views in a given source and later releases
 * them. The constructor resolves each id through the Finder and stores the typed view on the
 * target. unbind nulls those fields and drops the target, so each binding instance is bound and
 * unbound once.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class SignUpActivity_ViewBinding<T extends SignUpActivity> implements Unbinder {
  protected T target;

  public SignUpActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.textInputEditTextName = finder.findRequiredViewAsType(source, R.id.textInputEditTextName, "field 'textInputEditTextName'", EditText.class);
    target.textInputEditTextUserName = finder.findRequiredViewAsType(source, R.id.textInputEditTextUserName, "field 'textInputEditTextUserName'", EditText.class);
    target.textInputEditTextMobileNo = finder.findRequiredViewAsType(source, R.id.textInputEditTextMobileNo, "field 'textInputEditTextMobileNo'", EditText.class);
    target.textInputEditTextPassword = finder.findRequiredViewAsType(source, R.id.textInputEditTextPassword, "field 'textInputEditTextPassword'", EditText.class);
    target.buttonSignUp = finder.findRequiredViewAsType(source, R.id.buttonSignUp, "field 'buttonSignUp'", Button.class);
    target.buttonSignIn = finder.findRequiredViewAsType(source, R.id.buttonSignIn, "field 'buttonSignIn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textInputEditTextName = null;
    target.textInputEditTextUserName = null;
    target.textInputEditTextMobileNo = null;
    target.textInputEditTextPassword = null;
    target.buttonSignUp = null;
    target.buttonSignIn = null;

    this.target = null;
  }
}
