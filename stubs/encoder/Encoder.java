// Stand-in for Glide's Encoder, under the name MultiHolder uses.
package encoder;

import java.io.File;

public interface Encoder {
    boolean writeToFile(Object data, File file, EncodeOptions options);
}
