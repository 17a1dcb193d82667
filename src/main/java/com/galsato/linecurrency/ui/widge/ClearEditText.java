/*
 * Uses the platform close-and-cancel icon, sized to a square of the text size, as the clear
 * control. A TextWatcher sets the icon as the end compound drawable whenever the text is non-empty
 * and removes it when the text is empty. onTouchEvent treats a finger lift within the icon's width
 * of the right padding edge as a tap on the icon.
 */
package com.galsato.linecurrency.ui.widge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText that shows a clear control at its end while it holds text; tapping the control
 * empties it.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set; with a
        // text size of 16 px the icon is 16 by 16.
        clearDrawable.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the right slot is ever set, so this call also clears any left, top or
                // bottom compound drawable the layout gave.
                setCompoundDrawables(null, null, s.length() > 0 ? clearDrawable : null, null);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the up event is checked, so the down and move events of the same tap still reach
        // the EditText. With width 300, right padding 10 and an icon 16 wide, an up at x 274 or
        // more clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // setText("") fires the watcher, which removes the icon; returning true keeps the
            // default handling from seeing this lift.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
