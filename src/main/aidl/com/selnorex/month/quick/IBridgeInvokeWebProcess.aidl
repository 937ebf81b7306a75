package com.selnorex.month.quick;

// Answers a bridge command back to the WebView that sent it.
interface IBridgeInvokeWebProcess {
    void handleBridgeCallback(String callbackKey, String res);
}
