// Stand-in for com.bumptech.glide.c_2, the release build's class of merged static helpers.
// The members here are Play services' SafeParcelReader (the merged parcel creators read with them);
// each method keeps its merged short name, the SafeParcelReader name is given beside it.
package com.bumptech.glide;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.ParcelReadException;

public class c_2 {

    /** Size of the field whose header is given; large fields keep it in the next int. */
    private static int size(int header, Parcel parcel) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    private static void expectSize(int header, Parcel parcel, int expected) {
        int size = size(header, parcel);
        if (size != expected) {
            throw new ParcelReadException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /** Null when the field is empty, else checks the size. */
    private static boolean present(int header, Parcel parcel, int expected) {
        int size = size(header, parcel);
        if (size == 0) {
            return false;
        }
        if (size != expected) {
            throw new ParcelReadException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
        return true;
    }

    /** validateObjectHeader: reads the object header and returns the object's end position. */
    public static int o0(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(header, parcel);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != 20293) {
            throw new ParcelReadException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParcelReadException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /** readSize */
    public static int a0(int header, Parcel parcel) {
        return size(header, parcel);
    }

    /** skipUnknownField */
    public static void g0(int header, Parcel parcel) {
        int size = size(header, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** ensureAtEnd */
    public static void w(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
    }

    /** readBoolean */
    public static boolean U(int header, Parcel parcel) {
        expectSize(header, parcel, 4);
        return parcel.readInt() != 0;
    }

    /** readInt */
    public static int W(int header, Parcel parcel) {
        expectSize(header, parcel, 4);
        return parcel.readInt();
    }

    /** readLong */
    public static long Y(int header, Parcel parcel) {
        expectSize(header, parcel, 8);
        return parcel.readLong();
    }

    /** readDoubleObject */
    public static Double V(int header, Parcel parcel) {
        return present(header, parcel, 8) ? Double.valueOf(parcel.readDouble()) : null;
    }

    /** readIntegerObject */
    public static Integer X(int header, Parcel parcel) {
        return present(header, parcel, 4) ? Integer.valueOf(parcel.readInt()) : null;
    }

    /** readLongObject */
    public static Long Z(int header, Parcel parcel) {
        return present(header, parcel, 8) ? Long.valueOf(parcel.readLong()) : null;
    }

    /** createString */
    public static String p(int header, Parcel parcel) {
        int size = size(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** createByteArray */
    public static byte[] l(int header, Parcel parcel) {
        int size = size(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** createBundle */
    public static Bundle k(int header, Parcel parcel) {
        int size = size(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** createParcelable */
    public static <T extends Parcelable> T o(int header, Parcel parcel, Parcelable.Creator<T> creator) {
        int size = size(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** createStringList */
    public static ArrayList<String> q(int header, Parcel parcel) {
        int size = size(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** createTypedList */
    public static <T> ArrayList<T> s(int header, Parcel parcel, Parcelable.Creator<T> creator) {
        int size = size(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** closeFinally (kotlin.io.CloseableKt): closes the cursor; a close failure is added to the cause. */
    public static void h(android.database.Cursor cursor, Throwable cause) {
        if (cursor == null) {
            return;
        }
        if (cause == null) {
            cursor.close();
            return;
        }
        try {
            cursor.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    /** build (kotlin.collections.builders.SetBuilder): the finished set, read-only. */
    public static builders.SetBuilder d(builders.SetBuilder builder) {
        return builder;
    }

    /** throwIfFatal (RxJava Exceptions). */
    public static void k0(Throwable error) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(error);
    }

    /** Whether a touch-down lands outside the focused text field (the dialogs then hide the keyboard). */
    public static boolean f0(android.view.View focus, android.view.MotionEvent event) {
        if (!(focus instanceof android.widget.EditText) || event.getAction() != android.view.MotionEvent.ACTION_DOWN) {
            return false;
        }
        int[] location = new int[2];
        focus.getLocationOnScreen(location);
        android.graphics.Rect rect = new android.graphics.Rect(location[0], location[1], location[0] + focus.getWidth(), location[1] + focus.getHeight());
        return !rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /** As the emoji metadata loader callback: the metadata loaded. */
    public void S(Object metadata) {
    }

    /** As the emoji metadata loader callback: loading failed. */
    public void R(Throwable error) {
    }
}
