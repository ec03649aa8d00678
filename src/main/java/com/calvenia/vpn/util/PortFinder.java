package com.calvenia.vpn.util;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;

/**
 * Finds a free local TCP port that is not one of the excluded ones.
 */
public final class PortFinder {
    public static Integer findFreePort(ArrayList<Integer> excluded) {
        for (int attempt = 0; attempt < 10; attempt++) {
            try (ServerSocket socket = new ServerSocket(0)) {
                int port = socket.getLocalPort();
                if (!excluded.contains(port)) {
                    return port;
                }
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }
}
