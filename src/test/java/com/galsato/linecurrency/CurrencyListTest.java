/*
 * Drives the real CurrencyListActivity, opened with MAIN_OR_SUB_STRING set to 1, against the rates
 * served through AppTestSupport, and waits until the list has rows before each test. The tests
 * check the row layout: popular currencies first, then groups by letter with a header on each
 * group's first row. They also check the result a tap hands back, the reload in the saved language
 * from the refresh item, and the search box's filtering and clear control.
 */
package com.galsato.linecurrency;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.galsato.common.Utils.SharedPreferencesHelper;
import com.galsato.linecurrency.adapter.BaseAdapter;
import com.galsato.linecurrency.controller.currencylist.CurrencyListActivity;
import com.galsato.linecurrency.model.BaseCurrencyDtoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CurrencyListTest extends AppTestSupport {
    private CurrencyListActivity picker;
    private RecyclerView list;
    private EditText search;

    @Before
    public void openPicker() {
        // The flag 1 is the value the picker must echo back in its result.
        picker = Robolectric.buildActivity(CurrencyListActivity.class,
                new Intent(app(), CurrencyListActivity.class).putExtra(CurrencyListActivity.MAIN_OR_SUB_STRING, 1))
                .setup().get();
        list = (RecyclerView) picker.findViewById(R.id.base_cur_list_rc);
        search = (EditText) picker.findViewById(R.id.input_content_clear_edit_text);
        // Rows arrive from the gateway asynchronously, so the main looper is idled until the
        // RecyclerView has laid out children.
        waitUntil(() -> list.getChildCount() > 0);
    }

    private List<String> shownCodes() {
        List<String> codes = new ArrayList<>();
        // getDataList is the adapter's current, possibly filtered, data, so it also counts rows
        // that are off screen.
        for (Object model : ((BaseAdapter<?, ?>) list.getAdapter()).getDataList()) {
            codes.add(((BaseCurrencyDtoModel) model).getCurrencyCode());
        }
        return codes;
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this only works for rows on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void popularOnTopThenLetterGroupsAndTapReturnsCodeAndFlag() {
        assertEquals("CNY", text(row(0).findViewById(R.id.baseci_cnnamett)));
        assertEquals("Chinese Yuan", text(row(0).findViewById(R.id.baseci_namett)));
        // A popular row carries the special mark and no letter header.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.specialImg).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.baseci_langtext).getVisibility());
        // Six popular currencies, then the whole list: AUD opens group A, CHF follows CAD in C.
        assertEquals("AUD", text(row(6).findViewById(R.id.baseci_cnnamett)));
        // Row 6 is the first of the full list, so it shows its letter and the divider line; row 8
        // shares letter C with row 7 and hides the line.
        assertEquals("A", text(row(6).findViewById(R.id.baseci_langtext)));
        assertEquals(View.VISIBLE, row(6).findViewById(R.id.currency_item_line1).getVisibility());
        assertEquals(View.GONE, row(6).findViewById(R.id.specialImg).getVisibility());
        assertEquals("CHF", text(row(8).findViewById(R.id.baseci_cnnamett)));
        assertEquals(View.GONE, row(8).findViewById(R.id.currency_item_line1).getVisibility());

        // A tap finishes the picker at once with RESULT_OK, the tapped code and the same flag it
        // was opened with.
        row(6).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("AUD", result.getStringExtra(CurrencyListActivity.CURRENCY_ITEM_NAME));
        assertEquals(1, result.getIntExtra(CurrencyListActivity.MAIN_OR_SUB_STRING, -1));
    }

    @Test
    public void refreshLoadsTheListInTheAppsLanguage() {
        // The language saved by the language screen; the open list still shows English.
        new SharedPreferencesHelper(app(), "uncurrency_shareinstance").put("locallagugage", "ch");
        // Saving the language does not change rows already loaded; row 6 keeps its English name
        // until a reload.
        assertEquals("Australian Dollar", ((BaseCurrencyDtoModel) ((BaseAdapter<?, ?>) list.getAdapter()).getData(6)).getCurrencyCnName());
        // The refresh menu item starts a new load, which reads the saved language, so row 6 then
        // carries the Chinese name.
        shadowOf(picker).clickMenuItem(R.id.nav_refresh_bar);
        waitUntil(() -> "澳大利亚元".equals(((BaseCurrencyDtoModel) ((BaseAdapter<?, ?>) list.getAdapter()).getData(6)).getCurrencyCnName()));
    }

    @Test
    public void searchFiltersByNameOrCodeAndClearingRestores() {
        int all = shownCodes().size();
        // Matching ignores case and checks names as well as codes, so "dOLLar" keeps the six
        // dollar currencies in list order, while "jp" matches a code.
        search.setText("dOLLar");
        assertEquals(java.util.Arrays.asList("AUD", "CAD", "HKD", "NZD", "SGD", "USD"), shownCodes());
        search.setText("jp");
        assertEquals(java.util.Collections.singletonList("JPY"), shownCodes());
        // A query that matches nothing restores the whole list instead of showing an empty one.
        search.setText("zzz");
        assertEquals(all, shownCodes().size());
        search.setText("eur");
        idle();
        // One pixel left of the right padding edge falls inside the clear icon, so this up event
        // empties the box and the filter restores every row.
        float end = search.getWidth() - search.getPaddingRight() - 1;
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, end, search.getHeight() / 2f, 0));
        assertEquals("", search.getText().toString());
        assertEquals(all, shownCodes().size());
    }
}
