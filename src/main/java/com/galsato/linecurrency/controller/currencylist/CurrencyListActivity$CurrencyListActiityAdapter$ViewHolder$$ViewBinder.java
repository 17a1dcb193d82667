/*
 * Binds the six views of one currency row into a ViewHolder and returns an unbinder that clears
 * them, following the same pattern as the activity binder. Each lookup uses findRequiredView, so a
 * row layout missing any of these ids fails at bind time rather than when the adapter later
 * touches the field. The unbinder keeps the holder only until unbind, which nulls every bound
 * field and then drops its own reference.
 */
package com.galsato.linecurrency.controller.currencylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galsato.linecurrency.R;

public class CurrencyListActivity$CurrencyListActiityAdapter$ViewHolder$$ViewBinder<T extends CurrencyListActivity.CurrencyListActiityAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.currency_item_line1, "field 'line1'");
    // No castView call here because line1 is declared as a plain View, so the found view is
    // assigned as is.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.specialImg, "field 'SpecialIgv'");
    target.SpecialIgv = finder.castView(view, R.id.specialImg, "field 'SpecialIgv'");
    view = finder.findRequiredView(source, R.id.baseci_langtext, "field 'languageTextView'");
    target.languageTextView = finder.castView(view, R.id.baseci_langtext, "field 'languageTextView'");
    view = finder.findRequiredView(source, R.id.baseci_logoig, "field 'baselogoImgV'");
    target.baselogoImgV = finder.castView(view, R.id.baseci_logoig, "field 'baselogoImgV'");
    view = finder.findRequiredView(source, R.id.baseci_namett, "field 'basenameTv'");
    target.basenameTv = finder.castView(view, R.id.baseci_namett, "field 'basenameTv'");
    view = finder.findRequiredView(source, R.id.baseci_cnnamett, "field 'baseCnnameTv'");
    target.baseCnnameTv = finder.castView(view, R.id.baseci_cnnamett, "field 'baseCnnameTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CurrencyListActivity.CurrencyListActiityAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind is single-use: after the first call target is null and any further call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.line1 = null;
      target.SpecialIgv = null;
      target.languageTextView = null;
      target.baselogoImgV = null;
      target.basenameTv = null;
      target.baseCnnameTv = null;
    }
  }
}
