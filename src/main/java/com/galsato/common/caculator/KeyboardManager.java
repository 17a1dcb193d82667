/*
 * Adds one KeyboardView to the activity's content frame and shares it among every editor passed to
 * bindToEditor. Focus decides which editor is current and which BaseKeyboard the view shows. Each
 * key press goes through onKeyPressed, where the keyboard's handleSpecialKey runs first and
 * anything it declines is typed or deleted at the cursor. StyledKeyboardView then draws the keys
 * from the keyboard's KeyStyle when one is set. Because there is one view and one current editor,
 * only the editor that last gained focus receives keys.
 */
package com.galsato.common.caculator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Shows an app keyboard at the bottom of the screen, in place of the system one, while a bound
 * editor has focus, and types its keys into that editor.
 */
public class KeyboardManager {
    /**
     * The keyboard view, hidden until an editor takes focus.
     */
    public final StyledKeyboardView mKeyboardWithSearchView;
    /**
     * Set when an editor gains focus and cleared only by the blur of the editor it names, so a
     * blur from another bound editor leaves it and the visible keyboard alone.
     */
    private EditText currentEditText;

    /**
     * The context must be an Activity, because the view is added to its android.R.id.content
     * frame; any other context makes the cast throw ClassCastException.
     */
    public KeyboardManager(Context context) {
        mKeyboardWithSearchView = new StyledKeyboardView(context);
        mKeyboardWithSearchView.setPreviewEnabled(false);
        mKeyboardWithSearchView.setVisibility(View.GONE);
        // Only onKey does any work; presses, releases, text and swipes are ignored.
        mKeyboardWithSearchView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                onKeyPressed(primaryCode);
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        // android.R.id.content is a FrameLayout, so Gravity.BOTTOM in these params pins the
        // keyboard to the bottom, drawn over the activity's own layout.
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        content.addView(mKeyboardWithSearchView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Each editor may carry its own keyboard, which the view switches to when that editor gains
     * focus; binding replaces any focus listener the editor already had.
     */
    public void bindToEditor(final EditText editText, final BaseKeyboard keyboard) {
        // Keeps the system keyboard closed when the editor gains focus, so only this view appears.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                currentEditText = editText;
                mKeyboardWithSearchView.setKeyboard(keyboard);
                mKeyboardWithSearchView.setVisibility(View.VISIBLE);
                // Raises the view above any sibling added to the content frame after it.
                mKeyboardWithSearchView.bringToFront();
            } else if (currentEditText == editText) {
                currentEditText = null;
                mKeyboardWithSearchView.setVisibility(View.GONE);
            }
        });
    }

    private void onKeyPressed(int primaryCode) {
        EditText editText = currentEditText;
        // The cast relies on the view holding a BaseKeyboard, which is true for keyboards set
        // through bindToEditor; a true result from handleSpecialKey means the key is already done.
        if (editText == null
                || ((BaseKeyboard) mKeyboardWithSearchView.getKeyboard()).handleSpecialKey(editText, primaryCode)) {
            return;
        }
        // getSelectionStart is -1 when the editor has no cursor, so it is clamped to 0.
        int start = Math.max(editText.getSelectionStart(), 0);
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // At the start of the text delete does nothing; otherwise the char before the cursor
            // goes, e.g. cursor 3 in "12.5" removes "." and leaves "125".
            if (start > 0) {
                editText.getText().delete(start - 1, start);
            }
        } else {
            // The key code is typed as one UTF-16 char, so codes must be character values; code 55
            // inserts "7".
            editText.getText().insert(start, String.valueOf((char) primaryCode));
        }
    }

    /**
     * Draws every key with the keyboard's KeyStyle: its background, label, text colour and size.
     */
    public static class StyledKeyboardView extends KeyboardView {
        /**
         * One Paint is reused for every label, so a key whose style gives no size is drawn at the
         * size the last sized key set.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        StyledKeyboardView(Context context) {
            super(context, null);
            // Centre alignment makes drawText's x the middle of the label, which is why onDraw
            // passes key.width / 2.
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The cast relies on the current keyboard being a BaseKeyboard. With no style the
            // standard KeyboardView drawing is used; with a style, super.onDraw is skipped
            // entirely.
            BaseKeyboard.KeyStyle keyStyle = ((BaseKeyboard) getKeyboard()).getKeyStyle();
            if (keyStyle == null) {
                super.onDraw(canvas);
                return;
            }
            for (Keyboard.Key key : getKeyboard().getKeys()) {
                // Translating by the key's position plus padding lets the background use bounds
                // from 0,0; restore undoes it before the next key.
                canvas.save();
                canvas.translate(key.x + getPaddingLeft(), key.y + getPaddingTop());
                Drawable background = keyStyle.getKeyBackound(key);
                if (background != null) {
                    // Giving the drawable the key's current state lets a state-list background
                    // show the pressed look.
                    background.setState(key.getCurrentDrawableState());
                    background.setBounds(0, 0, key.width, key.height);
                    background.draw(canvas);
                }
                // The style's label wins, a null falls back to the key's own label, and a key with
                // neither gets no text.
                CharSequence label = keyStyle.getKeyLabel(key);
                if (label == null) {
                    label = key.label;
                }
                if (label != null) {
                    Integer textColor = keyStyle.getKeyTextColor(key);
                    Float textSize = keyStyle.getKeyTextSize(key);
                    // Dark gray is used when the style gives no colour.
                    paint.setColor(textColor != null ? textColor : Color.DKGRAY);
                    if (textSize != null) {
                        paint.setTextSize(textSize);
                    }
                    // Baseline that centres the text vertically, since ascent is negative: with
                    // height 100, ascent -30 and descent 8, y is (100 + 30 - 8) / 2 = 61, so the
                    // glyphs span 31 to 69 around 50.
                    canvas.drawText(label.toString(), key.width / 2f,
                            (key.height - paint.ascent() - paint.descent()) / 2f, paint);
                }
                canvas.restore();
            }
        }
    }
}
