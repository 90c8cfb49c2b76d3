/*
 * Fakes the window's visible frame and fires global layout passes by hand to check how
 * SoftKeyboardView detects the soft keyboard, counting hide calls through a replaced inputHelper.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import org.cocos2dx.javascript.AppTestCase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class KeyboardLayoutListenerTest extends AppTestCase {

    @Test
    public void shownThenHiddenHidesInputAndPushesHeight() {
        // One-element arrays let the anonymous overrides read the bottom the test sets and count
        // hide calls back to it.
        final int[] bottom = {0};
        final int[] hides = {0};
        SoftKeyboardView v = new SoftKeyboardView(RuntimeEnvironment.getApplication()) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect r) {
                r.set(0, 0, 100, bottom[0]);
            }
        };
        v.inputHelper = new SoftKeyboardView.InputHelper(v) {
            @Override
            public void hide() {
                hides[0]++;
            }
        };
        int h = v.screenHeight;
        v.layout(0, 0, 100, h);
        ViewTreeObserver observer = v.getViewTreeObserver();

        // a gap of exactly a quarter of the screen is no keyboard
        bottom[0] = h - h / 4;
        observer.dispatchOnGlobalLayout();
        assertFalse(v.keyboardShown);
        assertEquals(h - h / 4, v.visibleHeight);

        // With h = 800 the frame ends at 400, a gap of 400, so the keyboard counts as shown; while
        // layoutPending is 1, visibleHeight stays at 600 and only takes 400 on a pass with it back
        // at 0.
        bottom[0] = h / 2;
        v.layoutPending = 1;
        observer.dispatchOnGlobalLayout();
        assertTrue(v.keyboardShown);
        assertEquals(h - h / 4, v.visibleHeight);
        v.layoutPending = 0;
        observer.dispatchOnGlobalLayout();
        assertTrue(v.keyboardShown);
        assertEquals(h / 2, v.visibleHeight);
        assertEquals(0, hides[0]);

        // The full frame hides the keyboard: two passes on it end with one hide call, and
        // visibleHeight keeps the keyboard-up value.
        bottom[0] = h;
        observer.dispatchOnGlobalLayout();
        observer.dispatchOnGlobalLayout();
        assertFalse(v.keyboardShown);
        assertEquals(1, hides[0]);
        assertEquals(h / 2, v.visibleHeight);
    }
}
