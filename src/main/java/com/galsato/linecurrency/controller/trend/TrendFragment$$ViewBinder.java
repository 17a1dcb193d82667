/*
 * Binds a TrendFragment's views by resource ID through Butterknife's Finder. It assigns six view
 * fields and wires four click listeners that forward to the fragment's handler methods. bind
 * returns an InnerUnbinder that keeps the four clickable views so their listeners can be detached
 * later. Unbinding nulls the fragment's fields, removes the listeners and drops the target, so a
 * second unbind throws IllegalStateException. createUnbinder is a protected hook that lets a
 * subclass supply its own unbinder.
 */
package com.galsato.linecurrency.controller.trend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsato.linecurrency.R;

/**
 * T is bounded to TrendFragment so the binder can write the fragment's package-private fields
 * directly.
 */
public class TrendFragment$$ViewBinder<T extends com.galsato.linecurrency.controller.trend.TrendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the ID is absent from the
    // layout, and castView casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.trend_webview1, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.trend_webview1, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tr_frg_ic1, "field 'iconSDV1'");
    target.iconSDV1 = finder.castView(view, R.id.tr_frg_ic1, "field 'iconSDV1'");
    view = finder.findRequiredView(source, R.id.tab_cur_name1, "field 'tabCn1'");
    target.tabCn1 = finder.castView(view, R.id.tab_cur_name1, "field 'tabCn1'");
    view = finder.findRequiredView(source, R.id.tr_frg_ic2, "field 'iconSDV2'");
    target.iconSDV2 = finder.castView(view, R.id.tr_frg_ic2, "field 'iconSDV2'");
    view = finder.findRequiredView(source, R.id.tab_cur_name2, "field 'tabCn2'");
    target.tabCn2 = finder.castView(view, R.id.tab_cur_name2, "field 'tabCn2'");
    // The no-network view is both a field and a click target, so one lookup serves both, and the
    // view is kept on the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.no_network_view, "field 'noNetFrameLayout' and method 'onNoNetWorkViewClick'");
    target.noNetFrameLayout = finder.castView(view, R.id.no_network_view, "field 'noNetFrameLayout'");
    unbinder.noNetView = view;
    // Butterknife's debouncing listener drops a second click that arrives while the previous one
    // is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoNetWorkViewClick(p0);
      }
    });
    // This view and the next two are bound only for their click methods, with no field on the
    // fragment, so only the unbinder holds them.
    view = finder.findRequiredView(source, R.id.trend_cent_cgb1, "method 'onTrendExchangeCurrencyBtnClick'");
    unbinder.exchangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendExchangeCurrencyBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tr_frg_ic1_re, "method 'onTrendMainCurrencyBtnClick'");
    unbinder.mainCurrencyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendMainCurrencyBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tr_frg_ic2_re, "method 'onTrendSubCurrencyBtnClick'");
    unbinder.subCurrencyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendSubCurrencyBtnClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clicked views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends TrendFragment> implements Unbinder {

    /**
     * Set to null after unbinding, which marks the bindings as already cleared.
     */
    private T target;
    View noNetView;
    View exchangeBtnView;
    View mainCurrencyBtnView;
    View subCurrencyBtnView;

    protected InnerUnbinder(T target) {
          this.target = target;
        }

    /**
     * Final so the guard and the clearing of target always run around the overridable per-field
     * step.
     */
    @Override
    public final void unbind() {
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          unbind(target);
          target = null;
        }

    /**
     * Requires that bind completed, because it dereferences all four stored views; fields are
     * nulled and each stored view's listener is set to null.
     */
    protected void unbind(T target) {
          target.mProgressBar = null;
          target.mWebView = null;
          target.iconSDV1 = null;
          target.tabCn1 = null;
          target.iconSDV2 = null;
          target.tabCn2 = null;
          noNetView.setOnClickListener(null);
          target.noNetFrameLayout = null;
          exchangeBtnView.setOnClickListener(null);
          mainCurrencyBtnView.setOnClickListener(null);
          subCurrencyBtnView.setOnClickListener(null);
        }
  }
}
