package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Despite the parameter name, the constructor receives the full script, not just an event name.
 */
final class EvalStringTask implements Runnable {

    final String script;
    EvalStringTask(String eventName) {
              script = eventName;
    }
    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
