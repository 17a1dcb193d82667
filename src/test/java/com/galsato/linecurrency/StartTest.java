package com.galsato.linecurrency;

import android.widget.TextView;

import com.galsato.linecurrency.controller.tabbar.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {
    @Test
    public void splashOpensMainScreenOnCurrencyTab() {
        MainActivity2 main = startMain().get();
        TextView mainName = (TextView) main.findViewById(R.id.tab_cur_name1);
        waitUntil(() -> mainName.getText().length() > 0);
        assertEquals("CNY", mainName.getText().toString());

    }
}
