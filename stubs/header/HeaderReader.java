// Stand-in for Glide's DefaultImageHeaderParser.Reader, under the member names DelegatingHolder uses.
package header;

import java.io.IOException;

public interface HeaderReader {
    long skip(long total) throws IOException;

    int read(byte[] buffer, int byteCount) throws IOException;

    short readShort() throws IOException;

    int readUInt16() throws IOException;
}
