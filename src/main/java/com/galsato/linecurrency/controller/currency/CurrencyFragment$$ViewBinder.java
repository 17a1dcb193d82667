/*
 * Attaches CurrencyFragment's views and click handlers from a layout root through ButterKnife's
 * Finder, and later detaches them. bind looks up each view by id with findRequiredView, casts it
 * into the matching fragment field, and for clickable ids installs a DebouncingOnClickListener
 * that forwards to the fragment's handler method. Each view that gets a listener is also stored in
 * the returned InnerUnbinder, so unbind can remove those listeners while nulling the fragment's
 * fields. One unbinder serves one bind, and a second unbind call throws.
 */
package com.galsato.linecurrency.controller.currency;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsato.linecurrency.R;

public class CurrencyFragment$$ViewBinder<T extends CurrencyFragment> implements ViewBinder<T> {
  /**
   * The description strings name the field or method that needs each view; the Finder puts them in
   * its error when a required id is missing from the layout or the view cannot be cast to the
   * field's type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tab_cur_recy, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.tab_cur_recy, "field 'mRecyclerView'");
    // This id feeds both a field and a click method, so the same found view is cast into
    // mainIconImgV and also given the listener below.
    view = finder.findRequiredView(source, R.id.tab_cur_ico1, "field 'mainIconImgV' and method 'onCurrencyMainIconClick'");
    target.mainIconImgV = finder.castView(view, R.id.tab_cur_ico1, "field 'mainIconImgV'");
    // Stored so the unbinder can clear this listener later; clearing the fragment field alone
    // would leave the listener on the view.
    unbinder.mainIconView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable step has
    // been posted to the main thread, so a quick double tap runs onCurrencyMainIconClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCurrencyMainIconClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_cur_ico2, "field 'subIconImgV' and method 'onCurrencySubIconClick'");
    target.subIconImgV = finder.castView(view, R.id.tab_cur_ico2, "field 'subIconImgV'");
    unbinder.subIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCurrencySubIconClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_cur_name1, "field 'mainNameTv' and method 'onCurrencyMainIconClick2'");
    target.mainNameTv = finder.castView(view, R.id.tab_cur_name1, "field 'mainNameTv'");
    unbinder.mainNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCurrencyMainIconClick2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_cur_name2, "field 'subNameTv' and method 'onCurrencySubIconClick2'");
    target.subNameTv = finder.castView(view, R.id.tab_cur_name2, "field 'subNameTv'");
    unbinder.subNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCurrencySubIconClick2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_cur_edit1, "field 'mainEditorV' and method 'onEditorText1Click'");
    target.mainEditorV = finder.castView(view, R.id.tab_cur_edit1, "field 'mainEditorV'");
    unbinder.mainEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEditorText1Click(p0);
      }
    });
    // These three display views have no click method, so only their fields are set and nothing is
    // kept in the unbinder for them.
    view = finder.findRequiredView(source, R.id.tab_cur_tv2, "field 'subNumberTV'");
    target.subNumberTV = finder.castView(view, R.id.tab_cur_tv2, "field 'subNumberTV'");
    view = finder.findRequiredView(source, R.id.tab_cur_bttex1, "field 'mainExchangeShowTV'");
    target.mainExchangeShowTV = finder.castView(view, R.id.tab_cur_bttex1, "field 'mainExchangeShowTV'");
    view = finder.findRequiredView(source, R.id.tab_cur_bttex2, "field 'subExchangeShowTV'");
    target.subExchangeShowTV = finder.castView(view, R.id.tab_cur_bttex2, "field 'subExchangeShowTV'");
    view = finder.findRequiredView(source, R.id.no_network_view, "field 'noNetFrameLayout' and method 'onNoNetWorkViewClick'");
    target.noNetFrameLayout = finder.castView(view, R.id.no_network_view, "field 'noNetFrameLayout'");
    unbinder.noNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNoNetWorkViewClick(p0);
      }
    });
    // Only a click method uses this id and the fragment has no field for it, so the unbinder's
    // reference is the only way to clear its listener.
    view = finder.findRequiredView(source, R.id.tab_cur_frag_img11, "method 'onAppRateOperateChange'");
    unbinder.rateOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAppRateOperateChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_cur_cal1, "method 'onEditorText1Click2'");
    unbinder.calculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEditorText1Click2(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype, which could clear
   * more state by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment until unbind, plus each view whose click listener must be removed; the view
   * fields are filled by bind in the same order as the listeners.
   */
  protected static class InnerUnbinder<T extends CurrencyFragment> implements Unbinder {
    private T target;

    View mainIconView;

    View subIconView;

    View mainNameView;

    View subNameView;

    View mainEditorView;

    View noNetView;

    View rateOperateView;

    View calculatorView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard and the nulling of target always run: after the first call target is
     * null, so a second call throws IllegalStateException instead of touching the fragment again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is set to null before or beside its field, so the views stop calling into the
     * fragment; views with no listener only have their field nulled.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      mainIconView.setOnClickListener(null);
      target.mainIconImgV = null;
      subIconView.setOnClickListener(null);
      target.subIconImgV = null;
      mainNameView.setOnClickListener(null);
      target.mainNameTv = null;
      subNameView.setOnClickListener(null);
      target.subNameTv = null;
      mainEditorView.setOnClickListener(null);
      target.mainEditorV = null;
      target.subNumberTV = null;
      target.mainExchangeShowTV = null;
      target.subExchangeShowTV = null;
      noNetView.setOnClickListener(null);
      target.noNetFrameLayout = null;
      rateOperateView.setOnClickListener(null);
      calculatorView.setOnClickListener(null);
    }
  }
}
