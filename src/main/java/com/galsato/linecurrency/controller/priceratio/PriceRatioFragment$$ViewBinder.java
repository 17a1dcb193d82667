/*
 * Connects PriceRatioFragment's layout to its fields and click handlers, and returns an unbinder
 * that undoes the connection. bind looks up each required view in source by id, casts it and
 * stores it in the matching fragment field. Clickable views also get a debouncing listener that
 * forwards to a fragment method, and the unbinder keeps its own reference to each of those views.
 * unbind later clears those listeners and nulls the fields; because it nulls its target, a second
 * unbind throws.
 */
package com.galsato.linecurrency.controller.priceratio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsato.linecurrency.R;

/**
 * The type bound T must be PriceRatioFragment or a subclass, so every field and handler named
 * below must stay visible to this package.
 */
public class PriceRatioFragment$$ViewBinder<T extends com.galsato.linecurrency.controller.priceratio.PriceRatioFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the handler; the finder uses it in the error
    // it raises when the id is missing from source.
    view = finder.findRequiredView(source, R.id.icon11, "field 'header1IconV' and method 'onMainCurrencyBtnClick'");
    target.header1IconV = finder.castView(view, R.id.icon11, "field 'header1IconV'");
    unbinder.mainCurrencyIconView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a fast double tap opens the currency list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainCurrencyBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text11, "field 'header1NameTV' and method 'onMainCurrencyBtnClick2'");
    target.header1NameTV = finder.castView(view, R.id.text11, "field 'header1NameTV'");
    unbinder.mainCurrencyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainCurrencyBtnClick2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.number1111, "field 'header1EditorText' and method 'onEditorText1Click'");
    target.header1EditorText = finder.castView(view, R.id.number1111, "field 'header1EditorText'");
    unbinder.editorText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorText1Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon22, "field 'header2IconV' and method 'onSubCurrencyBtnClick'");
    target.header2IconV = finder.castView(view, R.id.icon22, "field 'header2IconV'");
    unbinder.subCurrencyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubCurrencyBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text22, "field 'header2NameTV' and method 'onSubCurrencyBtnClick2'");
    target.header2NameTV = finder.castView(view, R.id.text22, "field 'header2NameTV'");
    unbinder.subCurrencyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubCurrencyBtnClick2(p0);
      }
    });
    // number2222 and the recycler view have no click handler, so the unbinder keeps no reference
    // to them.
    view = finder.findRequiredView(source, R.id.number2222, "field 'headerNumberText2'");
    target.headerNumberText2 = finder.castView(view, R.id.number2222, "field 'headerNumberText2'");
    view = finder.findRequiredView(source, R.id.trend_ratio_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.trend_ratio_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.no_network_view, "field 'noNetFrameLayout' and method 'onNoNetWorkViewClick'");
    target.noNetFrameLayout = finder.castView(view, R.id.no_network_view, "field 'noNetFrameLayout'");
    unbinder.noNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoNetWorkViewClick(p0);
      }
    });
    // The exchange and calculator views are bound only for their clicks; the fragment has no field
    // for them, so only the unbinder holds them.
    view = finder.findRequiredView(source, R.id.trend_ratio_exchange_btn, "method 'onExchangeBtnClick'");
    unbinder.exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.calculator1, "method 'onEditorText1Click2'");
    unbinder.calculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorText1Click2(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.galsato.linecurrency.controller.priceratio.PriceRatioFragment> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is what marks the bindings as already cleared.
     */
    private T target;

    View mainCurrencyIconView;

    View mainCurrencyNameView;

    View editorText1View;

    View subCurrencyIconView;

    View subCurrencyNameView;

    View noNetView;

    View exchangeView;

    View calculatorView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here instead of touching views that may already be gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener so the views can no longer call into the fragment, then nulls the
     * field; headerNumberText2 and mRecyclerView had no listener, so only their fields are
     * cleared.
     */
    protected void unbind(T target) {
      mainCurrencyIconView.setOnClickListener(null);
      target.header1IconV = null;
      mainCurrencyNameView.setOnClickListener(null);
      target.header1NameTV = null;
      editorText1View.setOnClickListener(null);
      target.header1EditorText = null;
      subCurrencyIconView.setOnClickListener(null);
      target.header2IconV = null;
      subCurrencyNameView.setOnClickListener(null);
      target.header2NameTV = null;
      target.headerNumberText2 = null;
      target.mRecyclerView = null;
      noNetView.setOnClickListener(null);
      target.noNetFrameLayout = null;
      exchangeView.setOnClickListener(null);
      calculatorView.setOnClickListener(null);
    }
  }
}
