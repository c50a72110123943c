/*
 * Looks up the five NoticeActivity views in the given source and writes them into the activity's
 * fields. It keeps the activity so that unbind can null the same fields later. unbind also clears
 * that reference, so a second call throws.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

/**
 * A view binder for {@link NoticeActivity}.
 */
@SuppressWarnings("UnusedDeclaration")
public class NoticeActivity_ViewBinding<T extends NoticeActivity>
    implements Unbinder {
  protected T target;

  public NoticeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // stated class. The quoted field name goes into that error.
    target.tvHeading = finder.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvWithdrawal = finder.findRequiredViewAsType(source, R.id.tvWithdrawal, "field 'tvWithdrawal'", TextView.class);
    target.textViewMobileNo = finder.findRequiredViewAsType(source, R.id.textViewMobileNo, "field 'textViewMobileNo'", TextView.class);
    target.whatsAppChat = finder.findRequiredViewAsType(source, R.id.whatsAppChat, "field 'whatsAppChat'", LinearLayout.class);
    target.tvNotice = finder.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHeading = null;
    target.tvWithdrawal = null;
    target.textViewMobileNo = null;
    target.whatsAppChat = null;
    target.tvNotice = null;

    this.target = null;
  }
}
