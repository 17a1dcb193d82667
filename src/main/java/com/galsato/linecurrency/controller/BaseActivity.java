package com.galsato.linecurrency.controller;

import android.support.v7.widget.Toolbar;

import com.galsato.linecurrency.R;

/**
 * Screens with a toolbar as their action bar and a back arrow that closes them.
 */
public class BaseActivity extends BaseActivity2 {
    private Toolbar mToolbar;

    public void setSupportActionBar2(Toolbar toolbar) {
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
    }

    /**
     * The back arrow in the app's own art, for toolbars on the navigation bar colour.
     */
    public void initActionBar2() {
        initActionBar();
        mToolbar.setNavigationIcon(R.drawable.bt_back_selector);
    }

    public void initActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
