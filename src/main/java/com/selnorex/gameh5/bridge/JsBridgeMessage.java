package com.selnorex.gameh5.bridge;

/**
 * 一条H5命令: the command's name and its JSON params as the page sent them.
 */
public class JsBridgeMessage {
    private final String command;
    private final String params;

    public JsBridgeMessage(String command, String params) {
        this.command = command;
        this.params = params;
    }

    public String getCommand() {
        return command;
    }

    public String getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "JsBridgeMessage{command=" + command + ", params=" + params + "}";
    }
}
