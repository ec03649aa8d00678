// Stand-in for kotlinx-serialization's CompositeDecoder, with the member names the Parcel decoder in MultiHolder uses.
package decoding;

import elements.ElementDescriptor;
import schema.Descriptor;
import serialization.Deserializer;

public interface StructureDecoder {
    long readLong3(Descriptor descriptor, int index);

    boolean readBoolean(Descriptor descriptor, int index);

    byte readByte3(Descriptor descriptor, int index);

    float readFloat2(Descriptor descriptor, int index);

    int readInt3(Descriptor descriptor, int index);

    double readDouble2(Descriptor descriptor, int index);

    short readShort(Descriptor descriptor, int index);

    char readChar(Descriptor descriptor, int index);

    ValueDecoder self(Descriptor descriptor, int index);

    int readInt4(Descriptor descriptor);

    void skip(Descriptor descriptor);

    Object readWith(Descriptor descriptor, int index, Deserializer deserializer, Object previous);

    String readText(ElementDescriptor descriptor, int index);
}
