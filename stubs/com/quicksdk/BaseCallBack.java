/*
 * Stand-in for the channel's sign-in and billing SDK (com.quicksdk), which no registry serves:
 * only the members that this app calls, answering a dialog of the SDK.
 */
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
