/*
 * Assigns UpdateAppActivity's three view fields by id in the constructor and nulls them again in
 * unbind. Each lookup fails if its id is absent or the view has another type. unbind throws on a
 * second call, since the first clears target.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class UpdateAppActivity_ViewBinding<T extends UpdateAppActivity> implements Unbinder {
  protected T target;

  public UpdateAppActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.updateNow = finder.findRequiredViewAsType(source, R.id.update_now, "field 'updateNow'", TextView.class);
    target.version = finder.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.updateInfo = finder.findRequiredViewAsType(source, R.id.update_info, "field 'updateInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.updateNow = null;
    target.version = null;
    target.updateInfo = null;

    this.target = null;
  }
}
