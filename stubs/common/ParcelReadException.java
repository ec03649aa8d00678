// Stand-in for Retrofit's HttpException (a non-2xx response), under the name MultiHolder uses.
package common;

import http.HttpChain;

public class ParcelReadException extends RuntimeException {
    public final transient HttpChain response;

    public ParcelReadException(HttpChain response) {
        super("HTTP " + (response.raw == null ? "" : response.raw.toString()));
        this.response = response;
    }
}
