/*
 * Looks up the six OtpVerifyActivity views in the source and stores them in the activity's fields.
 * It keeps the activity so unbind can null those same fields. Each lookup fails if the id is
 * absent or the view has another class.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.button.MaterialButton;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.utils.OtpEditText;

/**
 * A view binder for {@link OtpVerifyActivity}.
 */
@SuppressWarnings("UnusedDeclaration")
public class OtpVerifyActivity_ViewBinding<T extends OtpVerifyActivity>
    implements Unbinder {
  protected T target;

  public OtpVerifyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textInputEditTextMobileNo = finder.findRequiredViewAsType(source, R.id.textInputEditTextMobileNo, "field 'textInputEditTextMobileNo'", EditText.class);
    target.textViewLabelOtp = finder.findRequiredViewAsType(source, R.id.textViewLabelOtp, "field 'textViewLabelOtp'", TextView.class);
    // The layout id et_otp differs from the field name, and the view must be an OtpEditText or the
    // lookup throws.
    target.etOtp = finder.findRequiredViewAsType(source, R.id.et_otp, "field 'etOtp'", OtpEditText.class);
    target.buttonSendOtp = finder.findRequiredViewAsType(source, R.id.buttonSendOtp, "field 'buttonSendOtp'", MaterialButton.class);
    target.buttonResendOtp = finder.findRequiredViewAsType(source, R.id.buttonResendOtp, "field 'buttonResendOtp'", MaterialButton.class);
    target.buttonVerifyOtp = finder.findRequiredViewAsType(source, R.id.buttonVerifyOtp, "field 'buttonVerifyOtp'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first one, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textInputEditTextMobileNo = null;
    target.textViewLabelOtp = null;
    target.etOtp = null;
    target.buttonSendOtp = null;
    target.buttonResendOtp = null;
    target.buttonVerifyOtp = null;

    this.target = null;
  }
}
