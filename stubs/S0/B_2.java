// Stand-in for Glide's VideoDecoder.MediaInitializer (obfuscated S0.B_2): points a media reader at a source.
package S0;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface B_2 {
    void i(MediaMetadataRetriever retriever, Object source);

    void l(MediaExtractor extractor, Object source) throws IOException;
}
