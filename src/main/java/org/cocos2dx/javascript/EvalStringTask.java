/*
 * Runnable that evaluates its JavaScript string through the Cocos2d-x bridge when FattoyPlatforms
 * runs it on the GL thread.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class EvalStringTask implements Runnable {

    final String script;
    EvalStringTask(String script) {
        this.script = script;
    }
    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
