/*
 * Robolectric tests of the trend tab. Before each test the main activity starts, the trend tab is
 * selected, and its root view is kept for the test. Tests then play the page's part: they send
 * JSON messages naming a currency pair, click the tab's controls, pick currencies, and check which
 * codes and flag the chart load carried. Network state is changed through the ConnectivityManager
 * shadow.
 */
package com.galsato.linecurrency;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.galsato.linecurrency.controller.tabbar.MainActivity2;
import com.galsato.linecurrency.controller.trend.TrendFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrendTest extends AppTestSupport {
    private static final String CHART = "https://gateway.rates-service.example/";
    private MainActivity2 main;
    private View tab;

    @Before
    public void openTrendTab() {
        main = startMain().get();
        click(main.findViewById(R.id.tab_trend));
        // A missing fragment under that tag makes findFragmentByTag return null, and getView then
        // throws NullPointerException, failing every test in setup.
        tab = main.getSupportFragmentManager().findFragmentByTag(TrendFragment.class.getSimpleName()).getView();
    }

    private void pageShows(String mainCode, String subCode) throws Exception {
        // Messages carry the main and sub codes plus a main logo URL built from the main code.
        sendPageMessage(tab, "{\"mainCurrencyCode\":\"" + mainCode + "\",\"subCurrencyCode\":\"" + subCode
                + "\",\"mainLogoUrl\":\"http://127.0.0.1/logo/" + mainCode + ".png\"}");
    }

    @Test
    public void firstLoadAsksForTheDevicesPairAndThePageFillsTheLabels() throws Exception {
        // The first chart load happens before any page message, so both codes are still empty.
        assertChartLoaded(tab, CHART, "", "", "0");
        pageShows("USD", "CNY");
        assertEquals("USD", text(tab.findViewById(R.id.tab_cur_name1)));
        assertEquals("CNY", text(tab.findViewById(R.id.tab_cur_name2)));
        // Once the page has reported USD/CNY, a refresh sends that pair.
        click(main.findViewById(R.id.tab_nav_refresh));
        assertChartLoaded(tab, CHART, "USD", "CNY", "0");
    }

    @Test
    public void pageMessageAfterTheTabIsRemovedDoesNoHarm() throws Exception {
        // commitNow removes the fragment at once. The test passes as long as the later message
        // throws nothing.
        main.getSupportFragmentManager().beginTransaction()
                .remove(main.getSupportFragmentManager().findFragmentByTag(TrendFragment.class.getSimpleName())).commitNow();
        pageShows("USD", "CNY");
    }

    @Test
    public void picksAndSwapReloadTheChart() throws Exception {
        pageShows("USD", "CNY");
        click(tab.findViewById(R.id.tr_frg_ic1_re));
        pick(main, "EUR", 0);
        assertChartLoaded(tab, CHART, "EUR", "CNY", "1");
        click(tab.findViewById(R.id.tr_frg_ic2_re));
        // Slot 1 with JPY gives USD/JPY, not EUR/JPY, so each pick replaces one side of the pair
        // the page last reported.
        pick(main, "JPY", 1);
        assertChartLoaded(tab, CHART, "USD", "JPY", "1");
        click(tab.findViewById(R.id.trend_cent_cgb1));
        // Swapping reverses the reported USD/CNY.
        assertChartLoaded(tab, CHART, "CNY", "USD", "1");
    }

    @Test
    public void offlineWithoutAPairShowsOverlayAndTapRetries() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        View overlay = tab.findViewById(R.id.no_network_view);
        click(main.findViewById(R.id.tab_nav_refresh));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        shadowOf(connectivity).setDefaultNetworkActive(true);
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        // A Wi-Fi connection is restored first, so tapping the overlay reloads with empty codes,
        // as in the first load.
        click(overlay);
        assertChartLoaded(tab, CHART, "", "", "0");
    }
}
