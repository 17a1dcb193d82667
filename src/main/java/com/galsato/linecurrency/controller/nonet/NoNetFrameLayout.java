package com.galsato.linecurrency.controller.nonet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galsato.linecurrency.R;

/**
 * The "no network, tap to retry" overlay that covers a tab while nothing could be loaded. The
 * owner shows it and handles the tap.
 */
public class NoNetFrameLayout extends FrameLayout {

    public NoNetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        TextView textView = new TextView(context);
        textView.setText(R.string.no_network_retry);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
