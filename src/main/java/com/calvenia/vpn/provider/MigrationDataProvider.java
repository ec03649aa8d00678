/*
 * A content provider that answers a single path, token, under an authority built from the package
 * name. It returns the current session token, encrypted and Base64-encoded, in a one-row cursor.
 * Every other operation does nothing: delete and update report zero rows and insert returns null.
 */
package com.calvenia.vpn.provider;

import app.auth.UserInfoMapper;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.calvenia.core.Secure;
import com.calvenia.vpn.util.TokenCodec;

import java.nio.charset.StandardCharsets;

import store.SessionStore;

public class MigrationDataProvider extends ContentProvider {
    /**
     * Static, so the path registered in onCreate is shared by all instances. It matches nothing
     * until onCreate has run with a context.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        if (uriMatcher.match(uri) == 1) {
            // Code 1 is the token path registered in onCreate.
            return "vnd.android.cursor.item/" + "token";
        } else {
            return null;
        }
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        if (getContext() != null) {
            String authority = getContext().getPackageName() + ".migrationdataprovider";
            uriMatcher.addURI(authority, "token", 1);
        }
        return true;
    }

    // Returns the encrypted session token only when the first selection argument carries the expected key.
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null or empty argument array is rejected before decoding, so selectionArgs[0] is read
        // only when it exists.
        if (selectionArgs == null || selectionArgs.length == 0 || !"zn@9=5TPT!>X]+,n".equals(TokenCodec.decode(selectionArgs[0]))) {
            return null;
        }
        if (uriMatcher.match(uri) != 1) {
            return null;
        }
        UserInfoMapper.getInstance().getClass();
        String token = SessionStore.getInstance().token;
        // A missing or empty token gives null rather than an empty cursor.
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        String base64 = null;
        try {
            base64 = Base64.encodeToString(Secure.encryptBytes(token.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Secure.CryptoException e) {
        }
        // A CryptoException leaves base64 null, and this check then turns it into a null result.
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // One column named token holding the NO_WRAP Base64 text, so the value contains no line
        // breaks.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"token"});
        Object[] row = new Object[]{base64};
        matrixCursor.addRow(row);
        return matrixCursor;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
