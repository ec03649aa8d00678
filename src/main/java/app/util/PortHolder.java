package app.util;

import android.widget.EditText;

/**
 * The local ports of the VPN engine: controllerPort (REST controller) and proxyPort (mixed
 * HTTP/SOCKS listener), null until chosen. Built with an EditText it holds that field instead.
 */
public final class PortHolder {
    private static final PortHolder INSTANCE = new PortHolder(null);
    public Object controllerPort;
    public Object proxyPort;
    public final EditText editText;

    public PortHolder(EditText editText) {
        this.editText = editText;
    }

    public static PortHolder getInstance() {
        return INSTANCE;
    }
}
