/*
 * Handles the H5 exit command by ending the app process at once. Params and callback are ignored,
 * and nothing is sent back to the page.
 */
package com.selnorex.gameh5.command;

import android.os.Process;
import android.util.Log;

import com.google.gson.JsonObject;
import com.selnorex.gameh5.bridge.BridgeCommandImpl;
import com.selnorex.gameh5.webview.BaseWebView;
import com.selnorex.month.quick.IBridgeInvokeWebProcess;

//退出游戏
public class ExitCommand extends BridgeCommandImpl {

    private static final String TAG = "ExitCommand";
    private static class ExitCommandHandler {
        private final static ExitCommand instance = new ExitCommand();
    }
    private ExitCommand() {
    }
    public static ExitCommand getInstance() {
        return ExitCommandHandler.instance;
    }

    @Override
    public void exec(BaseWebView webView, JsonObject params, IBridgeInvokeWebProcess callback) {
        Log.d(TAG, "exec()");
        // Kills the current process by its own pid, then calls System.exit(0) as a second way of
        // stopping.
        Process.killProcess(Process.myPid());
        System.exit(0);
        return;
    }
}
