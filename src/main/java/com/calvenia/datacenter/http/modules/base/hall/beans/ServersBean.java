/*
 * Holds the proxy server list for the VPN engine as untyped JSON maps. NodeBean types the id, name
 * and host of one node.
 */
package com.calvenia.datacenter.http.modules.base.hall.beans;

import java.util.List;
import java.util.Map;

/**
 * The proxy servers handed to the VPN engine.
 */
public class ServersBean {
    /**
     * Each entry is a raw key-to-value map as decoded, and the list may be null.
     */
    private List<Map<String, Object>> servers;

    public List<Map<String, Object>> getServers() {
        return servers;
    }

    /** One server node. */
    public static class NodeBean {
        private long id;
        private String name;
        private String host;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHost() {
            return host;
        }

        /**
         * Prints id, name and host, for example NodeBean{id=3, name=X, host=h}.
         */
        @Override
        public String toString() {
            return "NodeBean{id=" + id + ", name=" + name + ", host=" + host + "}";
        }
    }
}
