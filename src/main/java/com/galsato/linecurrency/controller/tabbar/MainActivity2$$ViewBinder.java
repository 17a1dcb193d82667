/*
 * Connects MainActivity2's layout to the activity. bind looks up three required views and stores
 * them in the activity's fields, then wires two more views to the activity's click handlers
 * through debounced listeners. The returned InnerUnbinder keeps references to those two clickable
 * views, so unbind can later null the activity's fields and detach both listeners. bind must run
 * after the activity's layout is set, since every lookup is for a view that has to exist.
 */
package com.galsato.linecurrency.controller.tabbar;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsato.linecurrency.R;
import com.galsato.linecurrency.ui.widge.BottomNavigation;

public class MainActivity2$$ViewBinder<T extends MainActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field or method
    // in that error; castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.activity_na11_drawer, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.activity_na11_drawer, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.tab_nav11_nav, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.tab_nav11_nav, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.bottom_navigation, "field 'mBottomNavigation'");
    target.mBottomNavigation = finder.castView(view, R.id.bottom_navigation, "field 'mBottomNavigation'");
    view = finder.findRequiredView(source, R.id.main_slider_left_menu, "method 'onMainSliderLeftMenuClick'");
    // The view is kept on the unbinder because unbind needs it to remove this listener, and the
    // activity holds no field for it.
    unbinder.mainSliderLeftMenuView = view;
    // Clicks reach onMainSliderLeftMenuClick only through DebouncingOnClickListener, which ignores
    // a click that arrives while a previous one is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainSliderLeftMenuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_nav_refresh, "method 'onMainRefreshMenuClick'");
    unbinder.tabNavRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainRefreshMenuClick(p0);
      }
    });
    // The caller keeps this object and calls unbind once, when the views are no longer used.
    return unbinder;
  }

  /**
   * This method can be overridden, so a subclass binder can supply its own unbinder that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MainActivity2> implements Unbinder {
    private T target;

    View mainSliderLeftMenuView;

    View tabNavRefreshView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.drawerLayout = null;
      target.navigationView = null;
      target.mBottomNavigation = null;

      // Both listener views were stored during bind, so they are set whenever bind completed.
      mainSliderLeftMenuView.setOnClickListener(null);
      tabNavRefreshView.setOnClickListener(null);
    }
  }
}
