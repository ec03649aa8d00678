// Stands in for merged library statics (obfuscated): m = CursorUtil.getColumnIndexOrThrow, w = open a file (not on the class path), j = the QR-code encoder of the invite screen (handed on to the app's app.qr.QrEncoder): only the members this project uses.
package com.bumptech.glide;

import android.database.Cursor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class d {
    public static int m(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    public static InputStream w(String path) throws IOException {
        return new FileInputStream(path);
    }

    public static android.graphics.Bitmap j(String content) {
        return app.qr.QrEncoder.encode(content);
    }
}
