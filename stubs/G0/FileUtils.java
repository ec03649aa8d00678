// Stand-in for AndroidUtilCode's FileUtils under the shortened name: only the member called.
package G0;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static File getFileByPath(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }
}
