/*
 * Assigns HowToPlayActivity's textView and rvLinks fields from the views found in source, and
 * clears them again on unbind.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class HowToPlayActivity_ViewBinding<T extends HowToPlayActivity> implements Unbinder {
  protected T target;

  public HowToPlayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name goes into that error message.
    target.textView = finder.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.rvLinks = finder.findRequiredViewAsType(source, R.id.rvLinks, "field 'rvLinks'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.rvLinks = null;

    this.target = null;
  }
}
