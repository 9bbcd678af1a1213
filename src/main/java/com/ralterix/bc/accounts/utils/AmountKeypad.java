/*
 * Drives a custom KeyboardView as the input for an amount EditText. The constructor loads the
 * number layout and registers this object as the view's listener, so each key press arrives at
 * onKey. onKey edits the field's text in place, and only the done key reads that text as a float
 * and passes it to the listener set through setOnAmountChangeListener. show hides the system soft
 * keyboard before revealing the keypad.
 */
package com.ralterix.bc.accounts.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.ledger.ui.ResourceIds;

/**
 * Number keypad over the amount field: digit and point keys type into it, the delete key removes
 * the last character and the done key reports the amount typed, if it is a number.
 */
public class AmountKeypad implements KeyboardView.OnKeyboardActionListener {
    private final Activity activity;
    private final EditText amountInput;
    private final KeyboardView keyboardView;
    /**
     * Null until set; a done press before then parses the amount and drops it.
     */
    private OnAmountChangeListener listener;

    public AmountKeypad(Context context, Activity activity, EditText amountInput, KeyboardView keyboardView) {
        this.activity = activity;
        this.amountInput = amountInput;
        this.keyboardView = keyboardView;
        keyboardView.setKeyboard(new Keyboard(context, ResourceIds.keyboard_number));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    /**
     * Shows the keypad and keeps the system keyboard hidden.
     */
    public void show() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void reset() {
        amountInput.setText("");
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // The Editable is the field's live text, so delete and append change the field directly
        // without setText.
        Editable text = amountInput.getText();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Delete on an empty field does nothing, rather than passing an invalid range.
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            float amount;
            try {
                // Float.parseFloat also accepts text with a leading or trailing point, such as
                // ".5" or "12.", and ignores surrounding whitespace.
                amount = Float.parseFloat(text.toString());
            } catch (NumberFormatException e) {
                // empty, or not a number such as "." or "1..2": nothing to report
                return;
            }
            if (listener != null) {
                listener.onAmountChanged(amount);
            }
        } else {
            // Every other code is appended as a character, so the layout's digit and point keys
            // must use their character values, e.g. 49 for '1'.
            text.append((char) primaryCode);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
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

    /**
     * Called each time done is pressed on valid text, so repeated presses report the amount again.
     */
    public interface OnAmountChangeListener {
        void onAmountChanged(float amount);
    }
}
