package app.stream;

/**
 * A zip of sources and the zipper that combines their values.
 */
public final class ZipSource {
    public final Object zipper;

    public ZipSource(Object zipper) {
        this.zipper = zipper;
    }
}
