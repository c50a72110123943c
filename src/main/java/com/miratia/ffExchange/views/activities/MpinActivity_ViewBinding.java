/*
 * Fills the five view fields of an MpinActivity from the source through the finder, failing with
 * the field name if an id is missing or mistyped. unbind nulls the same five fields and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.miratia.ffExchange.R;

public class MpinActivity_ViewBinding<T extends MpinActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MpinActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pinView = finder.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", PinLockView.class);
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The layout id indicator_dots maps to the camel-case field indicatorDots.
    target.indicatorDots = finder.findRequiredViewAsType(source, R.id.indicator_dots, "field 'indicatorDots'", IndicatorDots.class);
    target.textViewChangeCode = finder.findRequiredViewAsType(source, R.id.textViewChangeCode, "field 'textViewChangeCode'", TextView.class);
    target.textViewError = finder.findRequiredViewAsType(source, R.id.textViewError, "field 'textViewError'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This only triggers after an earlier unbind has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pinView = null;
    target.image = null;
    target.indicatorDots = null;
    target.textViewChangeCode = null;
    target.textViewError = null;

    this.target = null;
  }
}
