/*
 * Exercises the price ratio tab: bank quotes for a pair, the amount keyboard, the two name pickers
 * and the swap button. openPriceRatioTab switches to the tab, waits for its first load and drains
 * the intents started so far, so each test sees only the pickers its own taps start. With the
 * amount empty, the figures are for 100 of the main currency.
 */
package com.galsato.linecurrency;

import android.inputmethodservice.Keyboard;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.galsato.linecurrency.controller.currencylist.CurrencyListActivity;
import com.galsato.linecurrency.controller.tabbar.MainActivity2;
import com.galsato.linecurrency.event.ExitCalculator;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PriceRatioTest extends AppTestSupport {
    private MainActivity2 main;

    @Before
    public void openPriceRatioTab() {
        main = startMain().get();
        click(main.findViewById(R.id.tab_exchange_eratia));
        waitForText(view(R.id.text22), "CNY");
        while (nextStarted(main) != null) {
            // Only the pickers that the taps below start count.
        }
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    /**
     * Reads the figure of the bank row at an adapter position; that row's holder must be bound for
     * the lookup to work.
     */
    private String bankFigure(int position) {
        RecyclerView banks = (RecyclerView) view(R.id.trend_ratio_recycler_view);
        return text(banks.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_text2));
    }

    @Test
    public void quotesEachBankAndFollowsTheAmount() {
        assertEquals("USD", text(view(R.id.text11)));
        // 100 USD at the first bank's selling price, 7.2040 CNY.
        assertEquals("720.4", text(view(R.id.number2222)));
        RecyclerView banks = (RecyclerView) view(R.id.trend_ratio_recycler_view);
        assertEquals(3, banks.getAdapter().getItemCount());
        assertEquals("南方银行", text(banks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_text1)));
        assertEquals("720.05", bankFigure(1));

        EditText amount = (EditText) view(R.id.number1111);
        click(view(R.id.calculator1));
        // Typing 2.509 keeps 2.50 because the third decimal is dropped. Then 2.50 × 7.2040 =
        // 18.01, and the third bank's row shows 18.02.
        type(main, '2', '.', '5', '0', '9');
        assertEquals("2.50", amount.getText().toString());
        assertEquals("18.01", text(view(R.id.number2222)));
        assertEquals("18.02", bankFigure(2));
        // A lone dot left by deleting before it reads as "0.".
        type(main, Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_DELETE);
        amount.setSelection(1);
        type(main, Keyboard.KEYCODE_DELETE);
        assertEquals("0.", amount.getText().toString());
        // An amount of 0. gives a figure of 0.
        assertEquals("0", text(view(R.id.number2222)));

        // Posting ExitCalculator directly, the same event the other tab's done key posts, drops
        // the amount's focus.
        EventBus.getDefault().post(new ExitCalculator());
        assertFalse(amount.hasFocus());
    }

    @Test
    public void eachNameOpensOnePickerAndPicksChangeThePair() {
        click(view(R.id.text11));
        // Each name tap starts exactly one picker. Its extra is 0 for the main name and 1 for the
        // sub name.
        assertEquals(0, nextStarted(main).getIntExtra(CurrencyListActivity.MAIN_OR_SUB_STRING, -1));
        assertNull(nextStarted(main));
        pick(main, "EUR", 0);
        waitForText(view(R.id.text11), "EUR");
        assertEquals("CNY", text(view(R.id.text22)));
        click(view(R.id.text22));
        assertEquals(1, nextStarted(main).getIntExtra(CurrencyListActivity.MAIN_OR_SUB_STRING, -1));
        assertNull(nextStarted(main));
        pick(main, "JPY", 1);
        waitForText(view(R.id.text22), "JPY");
        assertEquals("EUR", text(view(R.id.text11)));
        // 100 EUR in JPY at the mid 161.9874 and the first bank's 0.3 % spread.
        assertEquals("16247.34", text(view(R.id.number2222)));
    }

    @Test
    public void swapReversesThePair() {
        click(view(R.id.trend_ratio_exchange_btn));
        waitForText(view(R.id.text11), "CNY");
        assertEquals("USD", text(view(R.id.text22)));
        // Only the leading digits of 100 CNY in USD are checked.
        assertTrue(text(view(R.id.number2222)).startsWith("13.9"));
    }
}
