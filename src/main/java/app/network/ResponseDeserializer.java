package app.network;

import retrofit2.Response;

import app.core.RequestBuilder;

/**
 * Reads the value of one HTTP answer of request.
 */
public interface ResponseDeserializer {
    Object deserialize(Response chain, RequestBuilder request) throws Exception;
}
