package com.galsato.common.caculator;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import com.galsato.linecurrency.R;
import com.galsato.linecurrency.event.ExitCalculator;

import org.greenrobot.eventbus.EventBus;

/**
 * Digits, a dot, delete and done. The dot keeps the amount a number: a second dot is ignored and
 * a dot at the start types "0.". Done reports the amount, leaves the editor and posts
 * ExitCalculator.
 */
public class NumberKeyboard extends BaseKeyboard {
    private final int actionDoneCode;
    private ActionDoneClickListener actionDoneClickListener;

    public NumberKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
        actionDoneCode = context.getResources().getInteger(R.integer.action_done);
    }

    public void setActionDoneClickListener(ActionDoneClickListener actionDoneClickListener) {
        this.actionDoneClickListener = actionDoneClickListener;
    }

    @Override
    public boolean handleSpecialKey(EditText editText, int primaryCode) {
        Editable editable = editText.getText();
        if (primaryCode == actionDoneCode) {
            if (actionDoneClickListener != null) {
                actionDoneClickListener.onActionDone(editable);
            }
            editText.clearFocus();
            EventBus.getDefault().post(new ExitCalculator());
            return true;
        }
        if (primaryCode == '.') {
            if (editable.toString().contains(".")) {
                return true;
            }
            if (editText.getSelectionStart() <= 0) {
                editable.insert(0, "0.");
                return true;
            }
        }
        return false;
    }

    public interface ActionDoneClickListener {
        void onActionDone(CharSequence editText);
    }
}
