/*
 * Drives the currency tab of the main screen under Robolectric against the local rates gateway. It
 * checks the header pair, the amount keyboard, the currency pickers, the row list with its footer,
 * swipe delete, drag reorder, the trend chart screen and the offline overlay. Each test starts
 * from a fresh main screen opened in openCurrencyTab, which waits until the first load has put CNY
 * in the header. Rows are found by their code text rather than by position. The clicking, typing,
 * picking and waiting come from the shared test base this class extends.
 */
package com.galsato.linecurrency;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galsato.common.caculator.KeyboardManager;
import com.galsato.linecurrency.controller.currency.CurrencyTrendActivity;
import com.galsato.linecurrency.controller.tabbar.MainActivity2;
import com.galsato.linecurrency.event.ExitCalculator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.DefaultItemTouchHelper;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CurrencyTabTest extends AppTestSupport {
    private MainActivity2 main;
    private SwipeMenuRecyclerView rows;

    @Before
    public void openCurrencyTab() {
        main = startMain().get();
        rows = (SwipeMenuRecyclerView) main.findViewById(R.id.tab_cur_recy);
        // Waiting for CNY in the main name makes every test begin after the first list load has
        // arrived, not while it is still in flight.
        waitForText(view(R.id.tab_cur_name1), "CNY");
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    /**
     * Collects the code text of each attached child in screen order. Children without a code view
     * are skipped, so the result can be shorter than the child count, and rows that are not
     * attached are not included.
     */
    private List<String> rowCodes() {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView code = (TextView) rows.getChildAt(i).findViewById(R.id.item_tcf_name1);
            if (code != null) {
                codes.add(code.getText().toString());
            }
        }
        return codes;
    }

    /**
     * Finds the attached row whose code text equals the code and returns the parent of its icon,
     * which is the view the tests click and measure. A code with no attached row fails the test
     * with an AssertionError instead of returning null.
     */
    private View row(String code) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.item_tcf_name1);
            if (name != null && code.contentEquals(name.getText())) {
                return (View) rows.getChildAt(i).findViewById(R.id.item_tcf_icon).getParent();
            }
        }
        throw new AssertionError("no row " + code);
    }

    /**
     * A finger down through the activity, as every tap starts. Robolectric's getCurrentFocus
     * answers what it was told, so it is told the window's focus first.
     */
    private void touchDown(float x, float y) {
        shadowOf(main).setCurrentFocus(main.getWindow().getDecorView().findFocus());
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /**
     * With the amount empty, the figures are for 100 of the main currency: 100 CNY at 0.1392 gives
     * 13.92 USD in the header, and EUR is the first row at 12.83. Its change of -0.47% must carry
     * the asserted color.
     */
    @Test
    public void showsHeaderPairAndRowsForHundredWhenAmountIsEmpty() {
        assertEquals("USD", text(view(R.id.tab_cur_name2)));
        assertEquals("1CNY=0.1392USD", text(view(R.id.tab_cur_bttex1)));
        assertEquals("1USD=7.1825CNY", text(view(R.id.tab_cur_bttex2)));
        assertEquals("13.92", text(view(R.id.tab_cur_tv2)));
        assertEquals("EUR", rowCodes().get(0));
        View eur = row("EUR");
        assertEquals("12.83", text(eur.findViewById(R.id.item_tcf_num1)));
        TextView range = (TextView) eur.findViewById(R.id.item_tcf_num2);
        assertEquals("-0.47%", range.getText().toString());
        assertEquals(Color.parseColor("#63AA50"), range.getCurrentTextColor());
    }

    @Test
    public void numberKeyboardTypesTheAmountAndEveryFigureFollows() {
        // The calculator button both focuses the amount and shows the custom keyboard. The counter
        // is registered before typing so that the done key's ExitCalculator post is counted, and
        // unregistered before the assert so that nothing later adds to it.
        EditText amount = (EditText) view(R.id.tab_cur_edit1);
        click(view(R.id.tab_cur_cal1));
        assertTrue(amount.hasFocus());
        assertTrue(keyboard(main) != null);
        ExitCalculatorCount exits = new ExitCalculatorCount();
        EventBus.getDefault().register(exits);
        // A leading dot types "0.", and so does deleting the 0 with the caret moved before the
        // dot; a second dot and a third decimal are dropped.
        type(main, '.');
        amount.setSelection(1);
        type(main, Keyboard.KEYCODE_DELETE);
        assertEquals("0.", amount.getText().toString());
        amount.setSelection(2);
        type(main, '5', '.', '2', '5');
        assertEquals("0.52", amount.getText().toString());
        // Four deletes clear 0.52, and typing 10 makes every figure a tenth of the default 100: 10
        // × 0.1392 = 1.392 shows as 1.39, and EUR's 12.83 becomes 1.28.
        type(main, Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_DELETE, '1', '0');
        assertEquals("10", amount.getText().toString());
        assertEquals("1.39", text(view(R.id.tab_cur_tv2)));
        assertEquals("1.28", text(row("EUR").findViewById(R.id.item_tcf_num1)));
        // The done key is sent by its resource code. It must post exactly one ExitCalculator, drop
        // the amount's focus and remove the keyboard.
        type(main, main.getResources().getInteger(R.integer.action_done));
        EventBus.getDefault().unregister(exits);
        assertEquals(1, exits.count);
        assertFalse(amount.hasFocus());
        assertNull(keyboard(main));
    }

    @Test
    public void tapAboveTheKeyboardDropsTheEditorsFocus() {
        click(view(R.id.tab_cur_edit1));
        assertTrue(keyboard(main) != null);
        int[] place = new int[2];
        view(R.id.tab_cur_bttex1).getLocationInWindow(place);
        // One down event just inside the rate text, which lies above the keyboard, is enough to
        // drop focus; no up event is sent.
        touchDown(place[0] + 1, place[1] + 1);
        assertFalse(view(R.id.tab_cur_edit1).hasFocus());
        assertNull(keyboard(main));
    }

    @Test
    public void keysAreDrawnWithTheFragmentsKeyStyle() {
        click(view(R.id.tab_cur_edit1));
        KeyboardManager.StyledKeyboardView keyboard = keyboard(main);
        Map<String, float[]> drawn = new HashMap<>();
        // The canvas subclass records the color and size of every drawn label, keyed by its text,
        // so a label drawn twice keeps the paint of its last draw.
        keyboard.onDraw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.put(text, new float[]{paint.getColor(), paint.getTextSize()});
            }
        });
        // Sizes are compared in pixels: one sp converted with the display metrics, times 20 for
        // the done label and 24 for a digit key, within 0.01.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, main.getResources().getDisplayMetrics());
        assertEquals(Color.WHITE, (int) drawn.get(main.getString(R.string.done))[0]);
        assertEquals(20 * sp, drawn.get(main.getString(R.string.done))[1], 0.01);
        assertEquals(Color.DKGRAY, (int) drawn.get("7")[0]);
        assertEquals(24 * sp, drawn.get("7")[1], 0.01);
    }

    @Test
    public void picksOfMainAndHeaderSubChangeTheHomeList() {
        click(view(R.id.tab_cur_name1));
        pick(main, "JPY", 0);
        waitForText(view(R.id.tab_cur_name1), "JPY");
        // Picking JPY as main leaves USD as the header sub. After EUR becomes the header sub, USD
        // is the first row.
        assertEquals("USD", text(view(R.id.tab_cur_name2)));
        click(view(R.id.tab_cur_ico2));
        pick(main, "EUR", 1);
        waitForText(view(R.id.tab_cur_name2), "EUR");
        assertEquals("USD", rowCodes().get(0));
    }

    @Test
    public void footerAddsRowsUpToTheLimit() {
        View footer = main.findViewById(R.id.currency_add_more_ll);
        click(footer);
        pick(main, "KRW", 2);
        waitUntil(() -> rowCodes().contains("KRW"));
        // KRW, added from the footer, shows a rising +0.15% change in a color different from the
        // falling one.
        TextView range = (TextView) row("KRW").findViewById(R.id.item_tcf_num2);
        assertEquals("+0.15%", range.getText().toString());
        assertEquals(Color.parseColor("#E0544D"), range.getCurrentTextColor());
        // Ten rows still take one more; eleven show the limit instead of the picker.
        for (String code : new String[]{"AUD", "CAD", "CHF", "SGD", "NZD"}) {
            // Five rows are added on the gateway directly. Only the refresh makes the list load
            // them, hence the wait for an adapter count of ten rows plus the footer.
            operateOnGateway(1, "CNY", code);
        }
        click(view(R.id.tab_nav_refresh));
        waitUntil(() -> rows.getAdapter().getItemCount() == 10 + 1);
        click(footer);
        pick(main, "THB", 2);
        waitUntil(() -> rows.getAdapter().getItemCount() == 11 + 1);
        // Drains every intent started so far, so the check below sees only what the last footer
        // tap starts.
        while (nextStarted(main) != null) {
            // Earlier starts are not what this checks.
        }
        // At eleven rows the footer tap starts no picker and shows the limit toast instead.
        click(footer);
        assertNull(nextStarted(main));
        assertEquals(main.getString(R.string.currency_add_more_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipeMenuDeletesARow() {
        // Opens the first row's right swipe menu and lets it settle before looking inside that row
        // for the delete label. The label's parent gets the click, and removing EUR leaves JPY
        // first.
        rows.smoothOpenRightMenu(0);
        settle(main.getWindow().getDecorView());
        View deleteText = findText(rows.getChildAt(0), main.getString(R.string.delete));
        click((View) deleteText.getParent());
        waitUntil(() -> !rowCodes().contains("EUR"));
        assertEquals("JPY", rowCodes().get(0));
    }

    @Test
    public void droppedDragSendsTheNewOrder() throws Exception {
        // What the list's touch helper calls as a long-pressed row is dragged one place down
        // and dropped.
        Field field = SwipeMenuRecyclerView.class.getDeclaredField("mDefaultItemTouchHelper");
        // The touch helper is a private field of the list, read by reflection so that its move and
        // state listeners can be called directly.
        field.setAccessible(true);
        DefaultItemTouchHelper touchHelper = (DefaultItemTouchHelper) field.get(rows);
        RecyclerView.ViewHolder dragged = rows.findViewHolderForAdapterPosition(0);
        // Moving position 0 onto position 1 must be accepted. The return to the idle state that
        // follows is the drop that sends the new order.
        assertTrue(touchHelper.getOnItemMoveListener().onItemMove(dragged, rows.findViewHolderForAdapterPosition(1)));
        touchHelper.getOnItemStateChangedListener().onSelectedChanged(dragged, OnItemStateChangedListener.ACTION_STATE_IDLE);
        waitUntil(() -> rowCodes().indexOf("EUR") == 1);
        // The order came from the gateway: a fresh load shows it too.
        click(view(R.id.tab_nav_refresh));
        idle();
        // After the refresh the full order is JPY, EUR, HKD, GBP, with EUR one place lower than
        // before.
        assertEquals(Arrays.asList("JPY", "EUR", "HKD", "GBP"), rowCodes());
    }

    @Test
    public void swapExchangesMainAndHeaderSub() {
        click(view(R.id.tab_cur_frag_img11));
        // The swap makes USD main and CNY sub, so the header shows 100 USD at 7.1825 as 718.25.
        waitForText(view(R.id.tab_cur_name1), "USD");
        assertEquals("CNY", text(view(R.id.tab_cur_name2)));
        assertEquals("718.25", text(view(R.id.tab_cur_tv2)));
        // After this second load a key still recomputes the figures once, at the new rate.
        int[] changes = new int[1];
        // Registered after the swap's load, so only the changes caused by the key press are
        // counted.
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        click(view(R.id.tab_cur_cal1));
        type(main, '1');
        // 1 USD at 7.1825 rounds to 7.18, and the list is notified exactly once.
        assertEquals("7.18", text(view(R.id.tab_cur_tv2)));
        assertEquals(1, changes[0]);
    }

    @Test
    public void rowOpensItsTrendChart() throws Exception {
        View eur = row("EUR");
        int[] place = new int[2];
        eur.getLocationInWindow(place);
        // A down event goes through the activity before the row's click, as with a real tap.
        touchDown(place[0] + 1, place[1] + 1);
        click(eur);
        // The trend screen is built from the intent that the row click started.
        ActivityController<CurrencyTrendActivity> trendScreen = Robolectric.buildActivity(CurrencyTrendActivity.class,
                nextStarted(main)).setup();
        CurrencyTrendActivity trend = trendScreen.get();
        String chart = "https://gateway-cn.rates-service.example/";
        View screen = trend.getWindow().getDecorView();
        assertChartLoaded(screen, chart, "CNY", "EUR", "0");
        // A message from the page naming the pair updates the sub name on the trend screen.
        sendPageMessage(screen, "{\"mainCurrencyCode\":\"CNY\",\"subCurrencyCode\":\"EUR\"}");
        assertEquals("EUR", text(trend.findViewById(R.id.tab_cur_name2)));
        // The button reverses the pair in the chart, and the refresh menu item loads the original
        // CNY to EUR pair again.
        click(trend.findViewById(R.id.trend_cent_cgb1));
        assertChartLoaded(screen, chart, "EUR", "CNY", "0");
        shadowOf(trend).clickMenuItem(R.id.nav_refresh_bar);
        assertChartLoaded(screen, chart, "CNY", "EUR", "0");
        // The page may still answer after the screen is gone.
        View page = trend.findViewById(R.id.trend_webview1);
        trendScreen.pause().stop().destroy();
        sendPageMessage(page, "{\"mainCurrencyCode\":\"CNY\",\"subCurrencyCode\":\"EUR\"}");
    }

    @Test
    public void unreachableGatewayShowsOverlayAndTapRetries() throws Exception {
        // A new start whose gateway address has nothing behind it yet.
        int port = freePort();
        String address = System.getProperty(com.galsato.linecurrency.restful.ApiServiceFactory.BASE_URL_PROPERTY);
        System.setProperty(com.galsato.linecurrency.restful.ApiServiceFactory.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        try {
            // The application's onCreate runs again, and the main screen starts, while the changed
            // address is set. The finally block restores the property even if the start fails, so
            // later tests see the original gateway.
            app().onCreate();
            main = startMain().get();
        } finally {
            System.setProperty(com.galsato.linecurrency.restful.ApiServiceFactory.BASE_URL_PROPERTY, address);
        }
        View overlay = view(R.id.no_network_view);
        // The overlay becomes visible once the request to the empty port fails.
        waitUntil(() -> overlay.getVisibility() == View.VISIBLE);
        // A gateway serving the stub rates starts on that same port. Tapping the overlay retries,
        // CNY arrives and the overlay is gone, and the gateway is stopped in finally whatever the
        // outcome.
        ratesgateway.RatesGateway late = new ratesgateway.RatesGateway(new java.io.File("stubs/rates.json"));
        late.start(port);
        try {
            click(overlay);
            waitForText(view(R.id.tab_cur_name1), "CNY");
            assertEquals(View.GONE, overlay.getVisibility());
        } finally {
            late.stop();
        }
    }

    /**
     * Counts ExitCalculator posts. The class and its method are public because EventBus looks up
     * only public subscriber methods.
     */
    public static class ExitCalculatorCount {
        int count;

        @Subscribe
        public void onExit(ExitCalculator event) {
            count++;
        }
    }

    /**
     * Depth-first search that returns the first view, in child order, whose text equals the given
     * text, or null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Asks the system for any free port, then closes the socket so the port is left unbound for
     * the test to use.
     */
    private static int freePort() throws Exception {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
