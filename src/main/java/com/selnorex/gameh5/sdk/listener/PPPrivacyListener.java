/*
 * Receives the user's agreement or refusal of the privacy terms.
 */
package com.selnorex.gameh5.sdk.listener;

public interface PPPrivacyListener {

    //回调判断
    void onAgree();

    void onDisAgree();

}
