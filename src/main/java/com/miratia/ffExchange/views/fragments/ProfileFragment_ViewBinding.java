/*
 * Fills ProfileFragment's view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each view by id and type. unbind nulls the same fields and drops the
 * target, after which a second unbind throws.
 */
package com.miratia.ffExchange.views.fragments;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
  protected T target;

  public ProfileFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class. The quoted field name is used in that error.
    target.textViewUserName = finder.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", TextView.class);
    target.textViewMobileNo = finder.findRequiredViewAsType(source, R.id.textViewMobileNo, "field 'textViewMobileNo'", TextView.class);
    target.textViewWalletAmount = finder.findRequiredViewAsType(source, R.id.textViewWalletAmount, "field 'textViewWalletAmount'", TextView.class);
    target.textVieWinAmount = finder.findRequiredViewAsType(source, R.id.textVieWinAmount, "field 'textVieWinAmount'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.buttonLogOut = finder.findRequiredViewAsType(source, R.id.buttonLogOut, "field 'buttonLogOut'", TextView.class);
    target.cardView = finder.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. The target is cleared last, so this check catches
    // any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewUserName = null;
    target.textViewMobileNo = null;
    target.textViewWalletAmount = null;
    target.textVieWinAmount = null;
    target.recyclerView = null;
    target.buttonLogOut = null;
    target.cardView = null;

    this.target = null;
  }
}
