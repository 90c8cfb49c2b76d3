package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Evaluates the stored script string through the JavaScript bridge when run.
 */
final class EvalStringTask3 implements Runnable {
    final String script;
    EvalStringTask3(String script) {
              this.script = script;
    }
    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
