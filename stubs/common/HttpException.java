// Stand-in for Retrofit's HttpException (a non-2xx response), under the name MultiHolder uses.
package common;

import http.HttpResponse;

public class HttpException extends RuntimeException {
    public final transient HttpResponse response;

    public HttpException(HttpResponse response) {
        super("HTTP " + (response.raw == null ? "" : response.raw.toString()));
        this.response = response;
    }
}
