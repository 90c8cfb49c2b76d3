package org.cocos2dx.lib;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final SoftKeyboardView view;

   KeyboardLayoutListener(SoftKeyboardView view) {
      this.view = view;
   }

   @Override
   public void onGlobalLayout() {
      // Example: screenHeight 1920 gives a 480 px threshold; a 1920 px root with an 1100 px
      // visible frame (gap 820) means shown.
      Rect rect = new Rect();
      this.view.getWindowVisibleDisplayFrame(rect);
      // A visible frame smaller than the root view by more than a quarter of the screen means the keyboard is up
      if (this.view.getRootView().getHeight() - (rect.bottom - rect.top) > this.view.screenHeight / 4) {
         if (!this.view.keyboardShown) {
            this.view.keyboardShown = true;
         }
      } else if (this.view.keyboardShown) {
         // The input helper is hidden only on the shown-to-hidden transition, not on every layout
         // pass.
         this.view.keyboardShown = false;
         this.view.inputHelper.hide();
      }

      // Height is pushed only when layoutPending is 0 and the visible bottom differs from the root
      // height.
      if (this.view.layoutPending == 0 && rect.bottom != this.view.getRootView().getHeight()) {
         this.view.updateHeight(rect.bottom);
      }

   }
}
