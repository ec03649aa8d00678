package security;

/**
 * The OAID certificate text, read once (null until then).
 */
public class CertManager {
    public static CertManager instance;

    public final String tag;
    public String cert;

    public CertManager(String tag) {
        this.tag = tag;
    }

    /** Reads the certificate from the app's assets (package name + ".cert.pem") once. */
    public void start() {
        if (cert != null) {
            return;
        }
        try (java.io.InputStream in = base.AppContext.get().getAssets().open(base.AppContext.get().getPackageName() + ".cert.pem")) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            cert = out.toString("UTF-8");
        } catch (java.io.IOException e) {
            locator.ServiceLocator.get(logging.LogProvider.class).warn(tag, "No OAID cert: " + e.getMessage());
        }
    }
}
