/*
 * Turns a Retrofit response whose body is a JSON string into a result object, and throws
 * ApiException for HTTP failures and bodies that cannot be parsed. parseBody decodes the whole
 * body straight into beanClass. parseResponse first decodes the body as an envelope, reports an
 * unsuccessful envelope through EventHub and then throws. On success it decodes the body again as
 * an HttpResponseBean of beanClass, through a TaskRunner of kind 1, and wraps the data in
 * ApiResult. The no-argument constructor fixes the bean class to ClashRestApi.DelayResBean.
 */
package app.core;

import retrofit2.Response;

import com.calvenia.vpn.R;
import com.calvenia.datacenter.http.HttpResponseBaseBean;
import com.calvenia.datacenter.http.HttpResponseBean;
import com.calvenia.vpn.manager.clash.ClashRestApi;
import util.StringUtils;
import errors.ApiException;
import app.creator.LogoutDialogHandler;
import app.creator.ResponseBeanAdapter;
import api.ApiResult;
import result.ValidatableBean;
import util.StringFormatter;
import common.AppContext;

public final class DelayResponseParser implements ResponseParser {
    /**
     * Target type for Gson, set at construction and shared by parseBody and the envelope decode
     * that TaskRunner kind 1 performs.
     */
    public final Class beanClass;

    public DelayResponseParser() {
        this.beanClass = ClashRestApi.DelayResBean.class;
    }

    public Object parseBody(Response httpChain, RequestBuilder request) throws ApiException {
        if (!httpChain.raw.isSuccessful()) {
            // The message is the HTTP message followed by the request name in brackets. It is thrown with code
            // 0.
            String message = StringFormatter.appendAndBuild(new StringBuilder().append(httpChain.raw.message()).append("["), request.describe(), "]");
            throw new ApiException(message, 0, null);
        }
        String body = (String) httpChain.body;
        Object result;
        try {
            // A malformed body gives a JsonParseException, which becomes code -3; an empty body
            // makes Gson return null, which the next check maps to the same -3 error.
            result = new com.google.gson.Gson().fromJson(body, this.beanClass);
        } catch (com.google.gson.JsonParseException unused) {
            throw new ApiException(StringUtils.format(AppContext.getApp().getString(R.string.request_parse_failed), request.describe()), -3, null);
        }
        if (result == null) {
            throw new ApiException(StringUtils.format(AppContext.getApp().getString(R.string.request_parse_failed), request.describe()), -3, null);
        }
        // Beans that can check themselves are also rejected with -3 when isValidFromGson returns
        // false, even though Gson parsed them.
        if (result instanceof ValidatableBean && !((ValidatableBean) result).isValidFromGson()) {
            throw new ApiException(StringUtils.format(AppContext.getApp().getString(R.string.request_parse_failed), request.describe()), -3, null);
        }
        return result;
    }

    @Override
    public Object parseResponse(Response httpChain, RequestBuilder requestBuilder) throws ApiException {
        if (!httpChain.raw.isSuccessful()) {
            throw new ApiException(httpChain.raw.message() + "[" + requestBuilder.describe() + "]", 0, null);
        }
        String body = (String) httpChain.body;
        // The body is decoded here only as a base envelope, to read its success flag and ret code
        // before the typed decode.
        HttpResponseBaseBean httpResponseBaseBean = (HttpResponseBaseBean) ResponseBeanAdapter.requireValidResult(new RequestFactory(body, 2), requestBuilder);
        if (!httpResponseBaseBean.isSuccess()) {
            EventHub.getInstance().dispatchResult(httpResponseBaseBean.getRet(), body, requestBuilder);
            throw ResponseBeanAdapter.toException(httpResponseBaseBean, body, requestBuilder);
        }
        Object data = ((HttpResponseBean) ResponseBeanAdapter.requireValidResult(new TaskRunner(1, this, body), requestBuilder)).getData();
        // A missing data field yields the shared ApiResult.EMPTY instead of an ApiResult wrapping
        // null.
        return data == null ? ApiResult.EMPTY : new ApiResult(data);
    }

    public DelayResponseParser(Class cls) {
        this.beanClass = cls;
    }
}
