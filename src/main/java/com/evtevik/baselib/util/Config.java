/*
 * Holds process-wide settings, which are the host IP and port and a fixed input-type flag, behind
 * a shared instance from getInstance. The constructor is public, so other instances can be made,
 * and each keeps its own host values.
 */
package com.evtevik.baselib.util;

public class Config {

    private static final Config instance = new Config();
    /**
     * Set to true in the constructor; nothing in this class changes it.
     */
    private boolean IS_SETTING_NEW_INPUT_TYPE;

    private String hostIP;
    private String hostPort;

    public Config() {
        IS_SETTING_NEW_INPUT_TYPE = true;
        // Host IP and port stay empty strings until a setter is called.
        hostIP = "";
        hostPort = "";
    }

    public static Config getInstance() {
        return instance;
    }

    public boolean IS_SETTING_NEW_INPUT_TYPE() {
        return IS_SETTING_NEW_INPUT_TYPE;
    }

    public String getHostIP() {
        return hostIP;
    }

    public String getHostPort() {
        return hostPort;
    }

    public void setHostIP(String hostIP) {
        this.hostIP = hostIP;
    }

    public void setHostPort(String hostPort) {
        this.hostPort = hostPort;
    }
}
