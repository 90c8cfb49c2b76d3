/*
 * The Cocos2d-x game activity that connects the platform code to Android's lifecycle. onCreate
 * calls super, then initialises FattoyPlatforms and OneSdk with this activity. Each later
 * lifecycle method calls super first and only then forwards to ZjSdkApi's singleton, so the SDK
 * always sees a state the framework has already entered. Permission results are the exception:
 * they go to OneSdk rather than ZjSdkApi.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.ss.unifysdk.usdk.ZjSdkApi;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: hands itself to the JS bridge and the SDK, forwards its lifecycle to the
 * channel SDK and turns the back key into the SDK's exit.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both inits run after super.onCreate, so they receive an activity whose creation has
        // already been carried out.
        FattoyPlatforms.init(this);
        OneSdk.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZjSdkApi.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ZjSdkApi.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZjSdkApi.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZjSdkApi.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZjSdkApi.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZjSdkApi.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ZjSdkApi.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZjSdkApi.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OneSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The back key asks the SDK to exit; the channel decides between its own exit and the game's.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not finish the activity. It stays open
        // unless the exit path closes it or kills the process.
        OneSdk.getInstance().exitGame();
    }
}
