/*
 * Binds SettingSetActivity's toolbar and language label and wires three settings rows for
 * ButterKnife. bind finds each required view by id and casts the two field views into the
 * activity. It gives the language, about and disclaimer rows debouncing listeners that call the
 * matching activity handlers. The unbinder remembers those three row views so unbind can null the
 * fields and detach every listener, and it throws if called again after clearing.
 */
package com.galsato.linecurrency.controller.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsato.linecurrency.R;

public class SettingSetActivity$$ViewBinder<T extends SettingSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.laungage_text, "field 'languageText'");
    target.languageText = finder.castView(view, R.id.laungage_text, "field 'languageText'");
    // Click-only views are not stored on the activity, so keeping them on the unbinder is what
    // lets unbind reach them later.
    view = finder.findRequiredView(source, R.id.setting_language, "method 'onSetLanguageClick'");
    unbinder.settingLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSetLanguageClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_settt, "method 'onSetAboutusClick'");
    unbinder.aboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSetAboutusClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_set_disss, "method 'onSetDisclaimerClickk'");
    unbinder.disclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSetDisclaimerClickk(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can return an unbinder that also clears the subclass's
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingSetActivity> implements Unbinder {
    private T target;

    View settingLanguageView;

    View aboutusView;

    View disclaimerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is set to null after the first unbind, so this guard turns a double unbind into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mToolbar = null;
      target.languageText = null;

      settingLanguageView.setOnClickListener(null);
      aboutusView.setOnClickListener(null);
      disclaimerView.setOnClickListener(null);
    }
  }
}
