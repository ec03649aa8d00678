/*
 * Gives the application context by passing on base.AppContext, and reads the MAC address of the
 * wlan0 interface from the platform's list of network interfaces.
 */
package env;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The application context, and the device's Wi-Fi MAC address.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return base.AppContext.get();
    }

    /** The MAC address of wlan0 as aa:bb:..., or "" when it cannot be read. */
    public static String getMacAddress() {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only wlan0 counts, and the name is compared without case; if no interface
                // matches, the loop ends and "" is returned.
                if (!"wlan0".equalsIgnoreCase(network.getName())) {
                    continue;
                }
                byte[] address = network.getHardwareAddress();
                if (address == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // Each byte becomes two lowercase hex digits; %02x prints a negative byte as
                    // its low eight bits, so (byte) -1 gives ff.
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            // Any failure gives "", for example a null interface list or a SocketException.
            return "";
        }
        return "";
    }
}
