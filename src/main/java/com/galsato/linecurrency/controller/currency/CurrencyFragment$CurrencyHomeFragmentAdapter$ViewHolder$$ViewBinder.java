/*
 * Binds the five views of one currency row holder in CurrencyFragment's list adapter, and clears
 * them again. bind finds each required view by id inside the row's item view, casts it into the
 * holder field and returns an InnerUnbinder. None of these views gets a click listener, so the
 * unbinder keeps only the target and its unbind only nulls the five fields. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.galsato.linecurrency.controller.currency;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsato.linecurrency.R;

public class CurrencyFragment$CurrencyHomeFragmentAdapter$ViewHolder$$ViewBinder<T extends CurrencyFragment.CurrencyHomeFragmentAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The holder passes its item view as source, so each id is searched within that one row; a
   * missing id fails the bind with the field name in the message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_tcf_icon, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.item_tcf_icon, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.item_tcf_name1, "field 'nameTextView1'");
    target.nameTextView1 = finder.castView(view, R.id.item_tcf_name1, "field 'nameTextView1'");
    view = finder.findRequiredView(source, R.id.item_tcf_name2, "field 'nameTextView2'");
    target.nameTextView2 = finder.castView(view, R.id.item_tcf_name2, "field 'nameTextView2'");
    view = finder.findRequiredView(source, R.id.item_tcf_num1, "field 'numTextView1'");
    target.numTextView1 = finder.castView(view, R.id.item_tcf_num1, "field 'numTextView1'");
    view = finder.findRequiredView(source, R.id.item_tcf_num2, "field 'numTextView2'");
    target.numTextView2 = finder.castView(view, R.id.item_tcf_num2, "field 'numTextView2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CurrencyFragment.CurrencyHomeFragmentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the already-cleared check and the nulling of target cannot be skipped by an
     * override of unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iconImageView = null;
      target.nameTextView1 = null;
      target.nameTextView2 = null;
      target.numTextView1 = null;
      target.numTextView2 = null;
    }
  }
}
