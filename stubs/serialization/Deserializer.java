// Stand-in for kotlinx-serialization's DeserializationStrategy, under the name MultiHolder uses.
package serialization;

import decoding.ValueDecoder;

public interface Deserializer {
    Object deserialize(ValueDecoder decoder);
}
