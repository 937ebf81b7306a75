/*
 * Stand-in for the channel's sign-in and billing SDK (com.quicksdk), which no registry serves:
 * only the members that this app calls, telling which channel this is.
 */
package com.quicksdk;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    // The stand-in's own channel number.
    private static final int CHANNEL_TYPE = 1;

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
