/*
 * A Runnable whose run ends the app outright by killing its own process id, so no further
 * lifecycle callbacks run.
 */
package org.cocos2dx.javascript;

/**
 * Posted by ExitCallback after the activity is finished; kills the process as
 * FattoyPlatforms.exitGame does.
 */
final class DelayedExitTask implements Runnable {
    final ExitCallback exitCallback;

    DelayedExitTask(ExitCallback exitCallback) {
        this.exitCallback = exitCallback;
    }

    @Override
    public void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
