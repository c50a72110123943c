/*
 * Fills each bound view field of a LogInActivity by looking up its id in the source through the
 * finder, and clears those fields again on unbind. The constructor does all nine lookups at once.
 * findRequiredViewAsType fails when an id is missing or the view has another type, and names the
 * field in the message. unbind nulls the same nine fields and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.utils.OtpEditTextPassCode;

public class LogInActivity_ViewBinding<T extends LogInActivity> implements Unbinder {
  /**
   * Kept until unbind; a null value means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public LogInActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or has the
    // wrong type.
    target.textInputEditTextMobileNo = finder.findRequiredViewAsType(source, R.id.textInputEditTextMobileNo, "field 'textInputEditTextMobileNo'", EditText.class);
    target.textInputEditTextPassword = finder.findRequiredViewAsType(source, R.id.textInputEditTextPassword, "field 'textInputEditTextPassword'", EditText.class);
    target.textInputMpin = finder.findRequiredViewAsType(source, R.id.textInputMpin, "field 'textInputMpin'", OtpEditTextPassCode.class);
    target.imageInfo = finder.findRequiredViewAsType(source, R.id.imageInfo, "field 'imageInfo'", ImageView.class);
    target.checkBoxRememberMe = finder.findRequiredViewAsType(source, R.id.checkBoxRememberMe, "field 'checkBoxRememberMe'", CheckBox.class);
    target.textViewForgotPassword = finder.findRequiredViewAsType(source, R.id.textViewForgotPassword, "field 'textViewForgotPassword'", TextView.class);
    target.buttonSignIn = finder.findRequiredViewAsType(source, R.id.buttonSignIn, "field 'buttonSignIn'", Button.class);
    target.buttonSignUp = finder.findRequiredViewAsType(source, R.id.buttonSignUp, "field 'buttonSignUp'", Button.class);
    target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a double unbind, since target is null only after an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textInputEditTextMobileNo = null;
    target.textInputEditTextPassword = null;
    target.textInputMpin = null;
    target.imageInfo = null;
    target.checkBoxRememberMe = null;
    target.textViewForgotPassword = null;
    target.buttonSignIn = null;
    target.buttonSignUp = null;
    target.view = null;

    // The reference is cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
