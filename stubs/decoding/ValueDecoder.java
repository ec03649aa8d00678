// Stand-in for kotlinx-serialization's Decoder, with the member names the Parcel decoder in MultiHolder uses.
package decoding;

import schema.Descriptor;

public interface ValueDecoder {
    short readShort();

    String readString2();

    float readFloat3();

    int readInt5();

    double readDouble3();

    long readLong2();

    boolean readBoolean();

    boolean readBooleanValue();

    char readChar();

    int readInt2();

    byte readByte2();

    boolean isSuccess();

    int readInt2(Descriptor descriptor);

    ValueDecoder getReader(Descriptor descriptor);

    StructureDecoder asParcelReader(Descriptor descriptor);
}
