package com.galsato.common.caculator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.widget.EditText;

/**
 * A keyboard from an xml layout whose keys are drawn with the style set on it.
 */
public abstract class BaseKeyboard extends Keyboard {
    private KeyStyle keyStyle;

    public BaseKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    public KeyStyle getKeyStyle() {
        return keyStyle;
    }

    public void setKeyStyle(KeyStyle keyStyle) {
        this.keyStyle = keyStyle;
    }

    /**
     * Handles a key that does more than type its character into the editor.
     *
     * @return true when the key was handled here
     */
    public abstract boolean handleSpecialKey(EditText editText, int primaryCode);

    /**
     * How one key is drawn; a null answer keeps the keyboard's own look for that part.
     */
    public interface KeyStyle {
        Drawable getKeyBackound(Key key);

        Float getKeyTextSize(Key key);

        Integer getKeyTextColor(Key key);

        CharSequence getKeyLabel(Key key);
    }
}
