/*
 * Receives two currency strings as intent extras from launch, sets up the toolbar with the back
 * arrow, and puts a TrendFragment2 for that pair into the content layout; the toolbar's refresh
 * item asks that fragment to refresh.
 */
package com.galsato.linecurrency.controller.currency;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.galsato.linecurrency.R;
import com.galsato.linecurrency.controller.BaseActivity;

/**
 * The trend chart of one pair, opened from a row of the currency tab.
 */
public class CurrencyTrendActivity extends BaseActivity {
    /**
     * Extra keys written by launch and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String MAIN_CURRENCY = "main_currency";
    private static final String SUB_CURRENCY = "sub_currency";
    /**
     * The fragment that refresh is sent to; it is set in onCreate before the options menu can be
     * used.
     */
    private TrendFragment2 trendFragment;

    public static void launch(Context context, String main, String sub) {
        Intent intent = new Intent(context, CurrencyTrendActivity.class);
        intent.putExtra(MAIN_CURRENCY, main);
        intent.putExtra(SUB_CURRENCY, sub);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency_trend_activity);
        setSupportActionBar2((Toolbar) findViewById(R.id.toolbar));
        initActionBar2();
        setTitle(R.string.app_name);
        // A new fragment is made and replaces the container's content on each onCreate, including
        // a rebuild after a language change, so the pair is read from the intent each time.
        trendFragment = new TrendFragment2(getIntent().getStringExtra(MAIN_CURRENCY),
                getIntent().getStringExtra(SUB_CURRENCY));
        getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, trendFragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_refresh_bar) {
            trendFragment.refresh();
            return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
