// Stand-in for Lottie's Utils (applyTrimPathIfNeeded), under the name MultiHolder uses.
package utils;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathUtils {
    public static final Matrix matrix = new Matrix();

    private PathUtils() {
    }

    public static void applyTrimPath(Path path, float start, float end, float offset) {
    }
}
