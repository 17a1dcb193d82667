/*
 * Binds the trend fragment's views and click handlers from a source view, and later clears them.
 * bind looks up each required view by id, casts it into the matching field on the target, and
 * attaches debounced click listeners to the no-network view and the exchange button. It returns an
 * unbinder that keeps those two views so it can detach their listeners and null the fields. An
 * unbinder can be used once; a second unbind throws.
 */
package com.galsato.linecurrency.controller.currency;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsato.linecurrency.R;

public class TrendFragment2$$ViewBinder<T extends TrendFragment2> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass can supply its own InnerUnbinder with extra
    // clean-up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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
    // One view serves as both a field and a click target, so it is looked up once. The description
    // names both uses and appears in the error if the id is not found.
    view = finder.findRequiredView(source, R.id.no_network_view, "field 'noNetFrameLayout' and method 'onNoNetWorkViewClick'");
    target.noNetFrameLayout = finder.castView(view, R.id.no_network_view, "field 'noNetFrameLayout'");
    // Kept so unbind can later remove this view's listener.
    unbinder.noNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onNoNetWorkViewClick(v);
      }
    });
    // The exchange button has no field on the fragment, so this unbinder holds the only reference
    // needed to detach its listener.
    view = finder.findRequiredView(source, R.id.trend_cent_cgb1, "method 'onTrendExchangeCurrencyBtnClick'");
    unbinder.exchangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTrendExchangeCurrencyBtnClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrendFragment2> implements Unbinder {
    /**
     * Both are filled by bind, and unbind dereferences them without a null check, so unbind
     * expects an unbinder that bind has returned.
     */
    View noNetView;
    View exchangeBtnView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the "already cleared" flag. It is nulled after the first unbind, so a
      // second call fails here instead of touching views that are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mProgressBar = null;
      target.mWebView = null;
      target.iconSDV1 = null;
      target.tabCn1 = null;
      target.iconSDV2 = null;
      target.tabCn2 = null;

      // Removing the listeners stops the views from calling back into a fragment whose fields are
      // now null.
      noNetView.setOnClickListener(null);
      target.noNetFrameLayout = null;

      exchangeBtnView.setOnClickListener(null);
    }
  }
}
