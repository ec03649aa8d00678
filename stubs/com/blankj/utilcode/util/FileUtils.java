// Stand-in for AndroidUtilCode's FileUtils (com.blankj.utilcode.util, not on the class path): only the member called.
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static File getFileByPath(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }
}
