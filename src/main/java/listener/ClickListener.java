package listener;

/**
 * A click or result callback; kind tells which.
 */
public class ClickListener implements app.core.ResponseParser {
    public final int kind;

    public ClickListener(int kind) {
        this.kind = kind;
    }

    /** Kind 9: the storage's answer to a log upload ({key, ...}). */
    @Override
    public Object parseResponse(retrofit2.Response chain, app.core.RequestBuilder request) throws Exception {
        if (!chain.raw.isSuccessful()) {
            throw new errors.ApiException(chain.raw.message() + "[" + request.describe() + "]", 0, null);
        }
        return new com.google.gson.Gson().fromJson((String) chain.body, com.calvenia.datacenter.http.modules.base.beans.UploadOSSBean.class);
    }
}
