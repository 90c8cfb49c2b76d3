/*
 * Runnable that shows a short copy-success toast on FattoyPlatforms.mActivity from the UI thread.
 */
package org.cocos2dx.javascript;

import android.widget.Toast;

final class CopySuccessToast implements Runnable {
    @Override
    public void run() {
        Toast.makeText(FattoyPlatforms.mActivity, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
