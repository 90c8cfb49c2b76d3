/*
 * Registers a layout listener at construction and stores and logs each visible height passed to
 * updateHeight; InputHelper hides the soft keyboard for this view's window.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stand-in for the Cocos2d-x engine's GL view, in the part that follows the soft keyboard: it
 * registers KeyboardLayoutListener and records the visible height that the listener pushes.
 */
public class SoftKeyboardView extends View {
    private static final String TAG = "SoftKeyboardView";
    public int screenHeight;
    public boolean keyboardShown;
    public int layoutPending;
    public InputHelper inputHelper;
    public int visibleHeight;

    public SoftKeyboardView(Context context) {
        super(context);
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        inputHelper = new InputHelper(this);
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    public void updateHeight(int height) {
        visibleHeight = height;
        Log.i(TAG, "visible height " + height);
    }

    /**
     * Stand-in for the engine's text input helper: hides the soft keyboard of the view's window.
     */
    public static class InputHelper {
        final View view;

        InputHelper(View view) {
            this.view = view;
        }

        public void hide() {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
