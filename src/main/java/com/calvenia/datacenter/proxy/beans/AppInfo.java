/*
 * A mutable settings holder with a plain getter and setter for each field: proxy mode, route, DNS
 * enhanced mode, the last server config url that worked, the last time the statement was shown,
 * and the chosen server. ServerBean gives value equality on id and name, so a saved server can be
 * compared with another one.
 */
package com.calvenia.datacenter.proxy.beans;

/**
 * The app's saved settings: proxy mode ("rule" or "global"), route, DNS enhanced mode.
 */
public class AppInfo {
    private String vpnMode2 = "rule";
    private int route;
    private String enhancedMode = "none";

    public String getVpnMode2() {
        return vpnMode2;
    }

    public void setVpnMode2(String vpnMode2) {
        this.vpnMode2 = vpnMode2;
    }

    public int getRoute() {
        return route;
    }

    public void setRoute(int route) {
        this.route = route;
    }

    public String getEnhancedMode() {
        return enhancedMode;
    }

    public void setEnhancedMode(String enhancedMode) {
        this.enhancedMode = enhancedMode;
    }

    private String lastSuccessServerConfigUrl;
    private long lastShowStatementTime;
    private ServerBean vpnServer;

    public String getLastSuccessServerConfigUrl() {
        return lastSuccessServerConfigUrl;
    }

    public void setLastSuccessServerConfigUrl(String lastSuccessServerConfigUrl) {
        this.lastSuccessServerConfigUrl = lastSuccessServerConfigUrl;
    }

    public long getLastShowStatementTime() {
        return lastShowStatementTime;
    }

    public void setLastShowStatementTime(long lastShowStatementTime) {
        this.lastShowStatementTime = lastShowStatementTime;
    }

    public ServerBean getVpnServer() {
        return vpnServer;
    }

    public void setVpnServer(ServerBean vpnServer) {
        this.vpnServer = vpnServer;
    }

    /** The chosen VPN server. */
    public static class ServerBean {
        /**
         * Public and mutable; changing them while the bean sits in a hash set or map breaks
         * lookup, because the hash depends on them.
         */
        public long id;
        public String name;

        @Override
        public boolean equals(Object o) {
            // Equal only when both id and name match, with two null names counting as equal; e.g.
            // id 5 "A" equals another id 5 "A" but not id 5 "B".
            return o instanceof ServerBean && ((ServerBean) o).id == id && java.util.Objects.equals(((ServerBean) o).name, name);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal servers always give the
            // same hash.
            return java.util.Objects.hash(id, name);
        }

        @Override
        public String toString() {
            return "ServerBean{id=" + id + ", name=" + name + "}";
        }
    }
}
