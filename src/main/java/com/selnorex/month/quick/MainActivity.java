/*
 * Shows the game page in a full-screen BaseWebView only after privacy consent and channel
 * initialisation, and passes back presses and every Activity callback on to QuickNetSDK. The order
 * in onCreate matters: the view exists before the listener that loads into it, the listener is
 * registered before any init can report, and init runs only from the consent callback. Leaving the
 * game goes through the channel's exit(), which ends in exitGame.
 */
package com.selnorex.month.quick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.selnorex.gameh5.constant.Constants;
import com.selnorex.gameh5.sdk.listener.PPGameListener;
import com.selnorex.gameh5.sdk.listener.PPPrivacyListener;
import com.selnorex.gameh5.sdk.model.PPGameAppInfo;
import com.selnorex.gameh5.webview.BaseWebView;

/**
 * Hosts the game page; asks for privacy consent, initialises the channel SDK, then loads the page,
 * and forwards its lifecycle to QuickNetSDK.
 */
public class MainActivity extends Activity {
    private BaseWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first so that initSuccess always has a view to load into.
        mWebView = new BaseWebView(this);
        setContentView(mWebView);

        // Set before onCreate and showPrivacy, so the listener is in place whenever init reports
        // back.
        QuickNetSDK.getInstance().setGameListener(new PPGameListener() {
            @Override
            protected void initSuccess(String msg) {
                mWebView.loadUrl(Constants.GameIndexUrl);
            }

            @Override
            protected void initFailed(String code, String msg) {
                Toast.makeText(MainActivity.this, "初始化失败:" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void exitGame(String msg) {
                // finish closes the screen; killing the app's own process afterwards also ends
                // everything else still running in it.
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        QuickNetSDK.getInstance().onCreate(this);

        QuickNetSDK.getInstance().showPrivacy(this, new PPPrivacyListener() {
            @Override
            public void onAgree() {
                // Init starts only here, so a user who never agrees never reaches the channel SDK
                // or the game page.
                QuickNetSDK.getInstance().init(MainActivity.this, new PPGameAppInfo());
            }

            @Override
            public void onDisAgree() {
                // Refusing closes the screen without init, and no page is ever loaded.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; the channel's exit flow
        // decides, and the game ends through exitGame.
        QuickNetSDK.getInstance().exit(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle method runs super first and then the SDK call, so the channel sees events
        // in the Activity's own order.
        QuickNetSDK.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        QuickNetSDK.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        QuickNetSDK.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        QuickNetSDK.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        QuickNetSDK.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QuickNetSDK.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        QuickNetSDK.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QuickNetSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        QuickNetSDK.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
