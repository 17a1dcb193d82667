/*
 * Binds the icon, name and amount views of one price-ratio list row to a ViewHolder's fields. bind
 * finds each required view by id and casts it into the holder; none of them gets a click listener.
 * The unbinder therefore holds only the target, nulls the three fields once, and throws if unbind
 * is called again.
 */
package com.galsato.linecurrency.controller.priceratio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsato.linecurrency.R;

public class PriceRatioFragment$PriceRatioFragmentAdapter$ViewHolder$$ViewBinder<T extends com.galsato.linecurrency.controller.priceratio.PriceRatioFragment.PriceRatioFragmentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before lookup so that bind returns it even though it holds no views
    // of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_icon1, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.item_icon1, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.item_text1, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.item_text1, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.item_text2, "field 'amountTextView'");
    target.amountTextView = finder.castView(view, R.id.item_text2, "field 'amountTextView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.galsato.linecurrency.controller.priceratio.PriceRatioFragment.PriceRatioFragmentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null after the first unbind, so a repeated call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iconImageView = null;
      target.nameTextView = null;
      target.amountTextView = null;
    }
  }
}
