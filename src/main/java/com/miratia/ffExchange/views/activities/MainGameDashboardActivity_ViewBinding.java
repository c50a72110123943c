/*
 * Fills the nine tile fields of a MainGameDashboardActivity from the source through the finder,
 * and clears them on unbind. Each lookup requires the id to exist as an ImageView, otherwise the
 * finder fails and names the field. unbind nulls every tile field and then the target, so calling
 * it twice throws IllegalStateException.
 */
package com.miratia.ffExchange.views.activities;

import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.miratia.ffExchange.R;

public class MainGameDashboardActivity_ViewBinding<T extends MainGameDashboardActivity> implements Unbinder {
  /**
   * Kept until unbind; null afterwards means the bindings are cleared.
   */
  protected T target;

  @UiThread
  public MainGameDashboardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name only appears in the failure message for a missing or mistyped view.
    target.singleDigitGame = finder.findRequiredViewAsType(source, R.id.singleDigitGame, "field 'singleDigitGame'", ImageView.class);
    target.jodiAnk = finder.findRequiredViewAsType(source, R.id.jodiAnk, "field 'jodiAnk'", ImageView.class);
    target.singlePana = finder.findRequiredViewAsType(source, R.id.singlePana, "field 'singlePana'", ImageView.class);
    target.doublePana = finder.findRequiredViewAsType(source, R.id.doublePana, "field 'doublePana'", ImageView.class);
    target.triplePana = finder.findRequiredViewAsType(source, R.id.triplePana, "field 'triplePana'", ImageView.class);
    target.halfSangam = finder.findRequiredViewAsType(source, R.id.halfSangam, "field 'halfSangam'", ImageView.class);
    target.fullSanagam = finder.findRequiredViewAsType(source, R.id.fullSanagam, "field 'fullSanagam'", ImageView.class);
    target.spMotor = finder.findRequiredViewAsType(source, R.id.spMotor, "field 'spMotor'", ImageView.class);
    target.dpMotor = finder.findRequiredViewAsType(source, R.id.dpMotor, "field 'dpMotor'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, which is what this guard detects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.singleDigitGame = null;
    target.jodiAnk = null;
    target.singlePana = null;
    target.doublePana = null;
    target.triplePana = null;
    target.halfSangam = null;
    target.fullSanagam = null;
    target.spMotor = null;
    target.dpMotor = null;

    this.target = null;
  }
}
