/*
 * Assigns and clears MainFragment's six bound views. The constructor looks each one up by id in
 * source and stores it directly into the fragment's package-visible fields, using the type each
 * field expects. unbind sets all six back to null and drops the target, so a binding can be
 * released only once, and a second call throws.
 */
package com.miratia.ffExchange.views.fragments;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  public MainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in the error.
    target.textViewCall = finder.findRequiredViewAsType(source, R.id.textViewCall, "field 'textViewCall'", TextView.class);
    target.textViewStarline = finder.findRequiredViewAsType(source, R.id.textViewStarline, "field 'textViewStarline'", TextView.class);
    target.textViewJackpotGame = finder.findRequiredViewAsType(source, R.id.textViewJackpotGame, "field 'textViewJackpotGame'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.starline_layout = finder.findRequiredViewAsType(source, R.id.starline_layout, "field 'starline_layout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewCall = null;
    target.textViewStarline = null;
    target.textViewJackpotGame = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.starline_layout = null;

    // Clearing target is what makes any later unbind throw.
    this.target = null;
  }
}
