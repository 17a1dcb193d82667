/*
 * Binds LanguageSelectActivity's views and click handlers for ButterKnife. bind looks up each
 * required view by id in the source and casts three of them into the activity's fields. It
 * attaches debouncing click listeners to the two language rows, which forward to onLanguageClickk1
 * and onLanguageClickk2. The returned unbinder keeps those two row views so unbind can null the
 * fields and remove the listeners, and it refuses a second unbind.
 */
package com.galsato.linecurrency.controller.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsato.linecurrency.R;

public class LanguageSelectActivity$$ViewBinder<T extends LanguageSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so a missing view is caught at bind time.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.laguage_select_image1, "field 'mImgV1'");
    target.mImgV1 = finder.castView(view, R.id.laguage_select_image1, "field 'mImgV1'");
    view = finder.findRequiredView(source, R.id.laguage_select_image2, "field 'mImgV2'");
    target.mImgV2 = finder.castView(view, R.id.laguage_select_image2, "field 'mImgV2'");
    view = finder.findRequiredView(source, R.id.langage_click1, "method 'onLanguageClickk1'");
    unbinder.click1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLanguageClickk1(view);
      }
    });
    view = finder.findRequiredView(source, R.id.langage_click2, "method 'onLanguageClickk2'");
    unbinder.click2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLanguageClickk2(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass of the activity can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LanguageSelectActivity> implements Unbinder {
    private T target;

    View click1View;

    View click2View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks the bindings as released, which is what makes a repeat call throw.
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbar = null;
      target.mImgV1 = null;
      target.mImgV2 = null;

      click1View.setOnClickListener(null);
      click2View.setOnClickListener(null);
    }
  }
}
