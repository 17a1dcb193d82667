package com.galsato.linecurrency.ui.widge;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.view.MenuItem;

/**
 * The tab bar under the main screen; its items come from the menu set in the layout.
 */
public class BottomNavigation extends BottomNavigationView {

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedItem(int id) {
        setSelectedItemId(id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setOnNavigationItemSelectedListener(listener::onItemClick);
    }

    public interface OnItemClickListener {
        boolean onItemClick(MenuItem menuItem);
    }
}
