/*
 * The ButterKnife binding for SplashActivity. It stores the logo image and the welcome text found
 * in source in the activity's fields, and unbind nulls them.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

/**
 * Wires the splash logo and welcome text into the activity's fields.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required; binding fails if the layout lacks either id.
    target.imageLogo = finder.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageLogo'", ImageView.class);
    target.textViewWelcome = finder.findRequiredViewAsType(source, R.id.textViewWelcome, "field 'textViewWelcome'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; after target is cleared, a further call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageLogo = null;
    target.textViewWelcome = null;

    this.target = null;
  }
}
