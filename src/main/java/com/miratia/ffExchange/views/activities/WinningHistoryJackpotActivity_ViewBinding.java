/*
 * Connects WinningHistoryJackpotActivity's six view fields to views in a layout source. The
 * constructor finds each view by id and assigns it, and unbind sets them all back to null. Each
 * instance binds one target and can be unbound only once.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class WinningHistoryJackpotActivity_ViewBinding<T extends WinningHistoryJackpotActivity>
    implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is absent from source or the view has another class,
   * and it names the field in its message. A layout mismatch therefore surfaces here rather than
   * as a later null.
   */
  public WinningHistoryJackpotActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewMsg = finder.findRequiredViewAsType(source, R.id.textViewMsg, "field 'textViewMsg'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewStartDate = finder.findRequiredViewAsType(source, R.id.textViewStartDate, "field 'textViewStartDate'", TextView.class);
    target.textViewEndDate = finder.findRequiredViewAsType(source, R.id.textViewEndDate, "field 'textViewEndDate'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.buttonSearch, "field 'buttonSearch'", Button.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewMsg = null;
    target.recyclerView = null;
    target.textViewStartDate = null;
    target.textViewEndDate = null;
    target.buttonSearch = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
