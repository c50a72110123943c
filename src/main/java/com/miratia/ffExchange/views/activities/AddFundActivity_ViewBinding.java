/*
 * Connects an AddFundActivity to its views and later disconnects it. The constructor looks up five
 * views by id in the given source and stores them straight into the activity's fields. unbind sets
 * those same fields back to null and drops the target, so unbind can run only once.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputEditText;
import com.miratia.ffExchange.R;

public class AddFundActivity_ViewBinding<T extends AddFundActivity> implements Unbinder {
  protected T target;

  public AddFundActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.textViewAmount = finder.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'", TextView.class);
    target.textViewMobileNo = finder.findRequiredViewAsType(source, R.id.textViewMobileNo, "field 'textViewMobileNo'", TextView.class);
    target.whatsAppChat = finder.findRequiredViewAsType(source, R.id.whatsAppChat, "field 'whatsAppChat'", LinearLayout.class);
    target.textfieldAmount = finder.findRequiredViewAsType(source, R.id.textfieldAmount, "field 'textfieldAmount'", TextInputEditText.class);
    target.button = finder.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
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
