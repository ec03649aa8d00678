// Stand-in for Firebase Auth's token refresher, under the name MultiHolder uses.
package token;

import android.os.Handler;
import android.os.Looper;

import logging.Logger;

public class TokenRefresher {
    public static Logger logger = new Logger("FirebaseAuth");

    public long delaySeconds;
    public long nextRefreshMillis;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable refreshTask;
}
