package safeparcel;

import android.os.Parcel;

/**
 * Thrown when a parcel does not hold a well-formed object: a bad header, or a read past the
 * object's end. The message is followed by the parcel's position and size.
 */
public class ParcelReadException extends RuntimeException {

    public ParcelReadException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
