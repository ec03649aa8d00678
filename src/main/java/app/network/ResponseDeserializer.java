package app.network;

import F6.Q_2;

import app.core.RequestBuilder;

/**
 * Reads the value of one HTTP answer of request.
 */
public interface ResponseDeserializer {
    Object deserialize(Q_2 chain, RequestBuilder request) throws Exception;
}
