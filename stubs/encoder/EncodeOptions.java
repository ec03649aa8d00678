// Stand-in for Glide's Options, under the name MultiHolder uses.
package encoder;

public class EncodeOptions {
}
