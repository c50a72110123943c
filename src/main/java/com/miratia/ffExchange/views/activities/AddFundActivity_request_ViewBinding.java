/*
 * Connects an AddFundActivity_request to its views and disconnects it. The constructor looks up
 * five views in the source and writes them into the activity's fields. unbind nulls the same
 * fields and drops the target, so a second unbind throws.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputEditText;
import com.miratia.ffExchange.R;

public class AddFundActivity_request_ViewBinding<T extends AddFundActivity_request> implements Unbinder {
  protected T target;

  public AddFundActivity_request_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The ids carry a _req suffix, so the same field names are looked up under different ids than
    // in AddFundActivity_ViewBinding. Each lookup fails if the view is missing or of another type.
    target.textViewAmount = finder.findRequiredViewAsType(source, R.id.textViewAmount_req, "field 'textViewAmount'", TextView.class);
    target.textViewMobileNo = finder.findRequiredViewAsType(source, R.id.textViewMobileNo_req, "field 'textViewMobileNo'", TextView.class);
    target.whatsAppChat = finder.findRequiredViewAsType(source, R.id.whatsAppChat_req, "field 'whatsAppChat'", LinearLayout.class);
    target.textfieldAmount = finder.findRequiredViewAsType(source, R.id.textfieldAmount_req, "field 'textfieldAmount'", TextInputEditText.class);
    target.button = finder.findRequiredViewAsType(source, R.id.button_req, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewAmount = null;
    target.textViewMobileNo = null;
    target.whatsAppChat = null;
    target.textfieldAmount = null;
    target.button = null;

    this.target = null;
  }
}
