/*
 * A Decoder that parses an HttpChain's body text with a new Gson instance, choosing the target
 * class by kind.
 */
package app.parse;

import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.http.modules.base.beans.UploadOSSBean;
import com.google.gson.Gson;

import app.core.Decoder;
import app.http.HttpChain;

/**
 * Reads the body of an answer: kind 0 a ServerConfigBean, kind 1 an UploadOSSBean.
 */
public final class BodyReader implements Decoder {
    public final HttpChain chain;
    public final int kind;

    public BodyReader(HttpChain chain, int kind) {
        this.chain = chain;
        this.kind = kind;
    }

    @Override
    public Object run() {
        // Any kind other than 0 parses as UploadOSSBean; a null body makes Gson return null.
        return new Gson().fromJson(chain.body, kind == 0 ? ServerConfigBean.class : UploadOSSBean.class);
    }
}
