// Stands in for merged library statics (obfuscated): m = CursorUtil.getColumnIndexOrThrow, w = open a file (not on the class path), j = the QR-code encoder of the invite screen (handed on to zxing): only the members this project uses.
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
        com.google.zxing.common.BitMatrix qr;
        try {
            qr = new com.google.zxing.qrcode.QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = qr.get(i % qr.getWidth(), i / qr.getWidth()) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return android.graphics.Bitmap.createBitmap(pixels, qr.getWidth(), qr.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
    }
}
