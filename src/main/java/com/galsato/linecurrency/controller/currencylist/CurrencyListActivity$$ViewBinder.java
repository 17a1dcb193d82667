/*
 * Wires the currency list screen's RecyclerView, Toolbar and ClearEditText into the activity's
 * fields through ButterKnife's Finder, then hands back an unbinder that later nulls the same three
 * fields. For each field, findRequiredView looks the id up in the source, and castView converts
 * the result to the field's declared type. The quoted field descriptions only feed the error
 * messages when a lookup or cast fails.
 */
package com.galsato.linecurrency.controller.currencylist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsato.linecurrency.R;
import com.galsato.linecurrency.ui.widge.ClearEditText;

public class CurrencyListActivity$$ViewBinder<T extends CurrencyListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.base_cur_list_rc, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.base_cur_list_rc, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.input_content_clear_edit_text, "field 'inputContent'");
    target.inputContent = finder.castView(view, R.id.input_content_clear_edit_text, "field 'inputContent'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CurrencyListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled right after clearing, so a second unbind call fails here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mToolbar = null;
      target.inputContent = null;
    }
  }
}
