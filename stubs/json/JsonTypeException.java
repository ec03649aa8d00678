// Stand-in for Gson's JsonIOException raised by its constructor factory, under the name MultiHolder uses.
package json;

public class JsonTypeException extends RuntimeException {
    public final int code;

    public JsonTypeException(String message, int code) {
        super(message);
        this.code = code;
    }
}
