/*
 * Connects BankDetailActivity's view fields to the views of its inflated layout, and later
 * disconnects them. The constructor looks up each id in source through the Finder and writes the
 * typed view straight into the matching field of target. For that to work, those fields must not
 * be private and this class must share the activity's package. The target is held until unbind,
 * which nulls every field it set and then drops the target, so unbind can succeed only once per
 * binding.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

/**
 * T lets one binding serve BankDetailActivity or any subclass, since only fields declared on
 * BankDetailActivity are touched.
 */
public class BankDetailActivity_ViewBinding<T extends BankDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Every lookup happens in this constructor, so the layout must already be inflated in source
   * when the binding is created.
   */
  public BankDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view is not of the given class,
    // ButterKnife throws and names the quoted field, so a layout change that drops or retypes a
    // view fails here rather than later.
    target.linearLayoutHeaderBankAddressDetail = finder.findRequiredViewAsType(source, R.id.linearLayoutHeaderBankAddressDetail, "field 'linearLayoutHeaderBankAddressDetail'", LinearLayout.class);
    target.editTextAddress = finder.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    target.editTextCity = finder.findRequiredViewAsType(source, R.id.editTextCity, "field 'editTextCity'", EditText.class);
    target.editTextPincode = finder.findRequiredViewAsType(source, R.id.editTextPincode, "field 'editTextPincode'", EditText.class);
    target.buttonSaveBankAddress = finder.findRequiredViewAsType(source, R.id.buttonSaveBankAddress, "field 'buttonSaveBankAddress'", Button.class);
    target.linearLayoutBankAddressDetail = finder.findRequiredViewAsType(source, R.id.linearLayoutBankAddressDetail, "field 'linearLayoutBankAddressDetail'", LinearLayout.class);
    // The bank detail, Paytm, Google Pay and PhonePe groups that follow repeat the address group's
    // shape: a header layout, inputs, an optional button and a container layout. No listeners are
    // attached anywhere in this binding.
    target.linearLayoutHeaderAddBankDetail = finder.findRequiredViewAsType(source, R.id.linearLayoutHeaderAddBankDetail, "field 'linearLayoutHeaderAddBankDetail'", LinearLayout.class);
    target.editTextAccountNumber = finder.findRequiredViewAsType(source, R.id.editTextAccountNumber, "field 'editTextAccountNumber'", EditText.class);
    target.editTextBankName = finder.findRequiredViewAsType(source, R.id.editTextBankName, "field 'editTextBankName'", EditText.class);
    target.editTextIfscCode = finder.findRequiredViewAsType(source, R.id.editTextIfscCode, "field 'editTextIfscCode'", EditText.class);
    target.editTextAcHolderName = finder.findRequiredViewAsType(source, R.id.editTextAcHolderName, "field 'editTextAcHolderName'", EditText.class);
    target.buttonSaveBankDetail = finder.findRequiredViewAsType(source, R.id.buttonSaveBankDetail, "field 'buttonSaveBankDetail'", Button.class);
    target.linearLayoutAddBankDetail = finder.findRequiredViewAsType(source, R.id.linearLayoutAddBankDetail, "field 'linearLayoutAddBankDetail'", LinearLayout.class);
    target.linearLayoutHeaderAddPaytmNumber = finder.findRequiredViewAsType(source, R.id.linearLayoutHeaderAddPaytmNumber, "field 'linearLayoutHeaderAddPaytmNumber'", LinearLayout.class);
    target.editTextPaytmNumber = finder.findRequiredViewAsType(source, R.id.editTextPaytmNumber, "field 'editTextPaytmNumber'", EditText.class);
    target.linearLayoutAddPaytmNumber = finder.findRequiredViewAsType(source, R.id.linearLayoutAddPaytmNumber, "field 'linearLayoutAddPaytmNumber'", LinearLayout.class);
    target.linearLayoutHeaderAddGooglePay = finder.findRequiredViewAsType(source, R.id.linearLayoutHeaderAddGooglePay, "field 'linearLayoutHeaderAddGooglePay'", LinearLayout.class);
    target.editTextGooglePayNumber = finder.findRequiredViewAsType(source, R.id.editTextGooglePayNumber, "field 'editTextGooglePayNumber'", EditText.class);
    target.buttonGooglePayNumber = finder.findRequiredViewAsType(source, R.id.buttonGooglePayNumber, "field 'buttonGooglePayNumber'", Button.class);
    target.linearLayoutAddGooglePay = finder.findRequiredViewAsType(source, R.id.linearLayoutAddGooglePay, "field 'linearLayoutAddGooglePay'", LinearLayout.class);
    target.linearLayoutHeaderAddPhonePayNumber = finder.findRequiredViewAsType(source, R.id.linearLayoutHeaderAddPhonePayNumber, "field 'linearLayoutHeaderAddPhonePayNumber'", LinearLayout.class);
    target.editTextPhonePayNumber = finder.findRequiredViewAsType(source, R.id.editTextPhonePayNumber, "field 'editTextPhonePayNumber'", EditText.class);
    target.buttonPonePayNumber = finder.findRequiredViewAsType(source, R.id.buttonPonePayNumber, "field 'buttonPonePayNumber'", Button.class);
    target.linearLayoutAddPhonePay = finder.findRequiredViewAsType(source, R.id.linearLayoutAddPhonePay, "field 'linearLayoutAddPhonePay'", LinearLayout.class);
    // The Paytm group above has no button of its own, so this is the only Paytm button the binding
    // sets.
    target.buttonPaytm = finder.findRequiredViewAsType(source, R.id.buttonPaytm, "field 'buttonPaytm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the views, and the context they hold, be collected even while
    // the activity object is still referenced.
    target.linearLayoutHeaderBankAddressDetail = null;
    target.editTextAddress = null;
    target.editTextCity = null;
    target.editTextPincode = null;
    target.buttonSaveBankAddress = null;
    target.linearLayoutBankAddressDetail = null;
    target.linearLayoutHeaderAddBankDetail = null;
    target.editTextAccountNumber = null;
    target.editTextBankName = null;
    target.editTextIfscCode = null;
    target.editTextAcHolderName = null;
    target.buttonSaveBankDetail = null;
    target.linearLayoutAddBankDetail = null;
    target.linearLayoutHeaderAddPaytmNumber = null;
    target.editTextPaytmNumber = null;
    target.linearLayoutAddPaytmNumber = null;
    target.linearLayoutHeaderAddGooglePay = null;
    target.editTextGooglePayNumber = null;
    target.buttonGooglePayNumber = null;
    target.linearLayoutAddGooglePay = null;
    target.linearLayoutHeaderAddPhonePayNumber = null;
    target.editTextPhonePayNumber = null;
    target.buttonPonePayNumber = null;
    target.linearLayoutAddPhonePay = null;
    target.buttonPaytm = null;

    // Cleared last so the guard above rejects any further unbind.
    this.target = null;
  }
}
