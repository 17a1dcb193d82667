/*
 * Checks the start path and the main screen's frame: the splash, bottom tab switching, the drawer
 * button and the refresh button. Each test starts a new main screen and finds tab fragments by
 * their class's simple name used as a tag. The refresh tests change the main currency on the
 * gateway directly and expect the visible tab to load the change.
 */
package com.galsato.linecurrency;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.galsato.linecurrency.controller.currency.CurrencyFragment;
import com.galsato.linecurrency.controller.priceratio.PriceRatioFragment;
import com.galsato.linecurrency.controller.tabbar.MainActivity2;
import com.galsato.linecurrency.controller.trend.TrendFragment;
import com.galsato.linecurrency.controller.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void splashWaitsThenOpensMainScreenOnCurrencyTab() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // The splash starts nothing before its wait has run.
        assertNull(nextStarted(welcome));
        MainActivity2 main = startMain().get();
        // The currency tab is the one shown first.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("CurrencyFragment").isVisible());
        waitForText(main.findViewById(R.id.tab_cur_name1), "CNY");
    }

    @Test
    public void bottomNavigationSwitchesTabsAndKeepsThem() {
        MainActivity2 main = startMain().get();
        click(main.findViewById(R.id.tab_exchange_eratia));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(PriceRatioFragment.class.getSimpleName()).isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(CurrencyFragment.class.getSimpleName()).isVisible());
        click(main.findViewById(R.id.tab_trend));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(TrendFragment.class.getSimpleName()).isVisible());
        click(main.findViewById(R.id.tab_currency));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(CurrencyFragment.class.getSimpleName()).isVisible());
        // After every tab has been shown once, the manager holds four fragments.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void menuButtonTogglesDrawer() {
        MainActivity2 main = startMain().get();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.activity_na11_drawer);
        click(main.findViewById(R.id.main_slider_left_menu));
        // The drawer animates, so its state is read only after the views settle.
        settle(main.getWindow().getDecorView());
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertTrue(main.findViewById(R.id.slider_setting).isShown());
        click(main.findViewById(R.id.main_slider_left_menu));
        settle(main.getWindow().getDecorView());
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void refreshButtonReloadsTheVisibleTab() {
        MainActivity2 main = startMain().get();
        View mainName = main.findViewById(R.id.tab_cur_name1);
        waitForText(mainName, "CNY");
        // Another client of the same device changes the main currency on the gateway.
        operateOnGateway(4, "USD", "EUR");
        // Only the refresh tap makes the tab load again, which is why USD appears after it.
        click(main.findViewById(R.id.tab_nav_refresh));
        waitForText(mainName, "USD");
    }

    @Test
    public void tabsWorkAgainAfterTheirViewsAreRebuilt() {
        MainActivity2 main = startMain().get();
        click(main.findViewById(R.id.tab_exchange_eratia));
        click(main.findViewById(R.id.tab_trend));
        click(main.findViewById(R.id.tab_currency));
        FragmentManager fragments = main.getSupportFragmentManager();
        // Detaching and then attaching each tab with commitNow destroys and rebuilds its views at
        // once, so the name view has to be looked up again afterward.
        for (Class<?> tab : new Class<?>[]{PriceRatioFragment.class, CurrencyFragment.class, TrendFragment.class}) {
            Fragment fragment = fragments.findFragmentByTag(tab.getSimpleName());
            fragments.beginTransaction().detach(fragment).commitNow();
            fragments.beginTransaction().attach(fragment).commitNow();
        }
        View mainName = main.findViewById(R.id.tab_cur_name1);
        waitForText(mainName, "CNY");
        operateOnGateway(4, "USD", "EUR");
        // The refresh must still reach the rebuilt currency tab.
        click(main.findViewById(R.id.tab_nav_refresh));
        waitForText(mainName, "USD");
    }
}
