package app.core;

import F6.Q_2;

import com.calvenia.datacenter.http.HttpResponseBaseBean;
import com.calvenia.datacenter.http.HttpResponseBean;
import com.calvenia.vpn.manager.clash.ClashRestApi;
import common.StringUtils;
import exception.ApiException;
import app.creator.LogoutDialogHandler;
import app.creator.ResponseBeanAdapter;
import result.ApiResult;
import result.ValidatableBean;
import uikit.StringFormatter;
import util.AppContext;

/**
 * Decodes response bodies into beanClass. The no-argument form targets the delay result bean.
 */
public final class DelayResponseParser implements ApiRequest {
    public final Class beanClass;

    public DelayResponseParser() {
        this.beanClass = ClashRestApi.DelayResBean.class;
    }

    /**
     * Decodes the whole body directly as beanClass, with no success envelope check.
     */
    public Object parseBody(Q_2 httpChain, LogoutDialogHandler logoutDialogHandler) throws ApiException {
        if (!httpChain.a.o()) {
            // The message is a.c followed by the request name in brackets. It is thrown with code
            // 0.
            String message = StringFormatter.appendAndBuild(new StringBuilder().append(httpChain.a.c).append("["), logoutDialogHandler.requestName, "]");
            throw new ApiException(message, 0, null);
        }
        String str = (String) httpChain.b;
        Object result;
        try {
            // A decode error, a null result and a bean that fails its own validity check all throw
            // code -3 with the same formatted message.
            result = new y4.m_2().c(str, this.beanClass);
        } catch (y4.u_2 unused) {
            throw new ApiException(StringUtils.format(AppContext.getApp().getString(2131820956), logoutDialogHandler.requestName), -3, null);
        }
        if (result == null) {
            throw new ApiException(StringUtils.format(AppContext.getApp().getString(2131820956), logoutDialogHandler.requestName), -3, null);
        }
        if (result instanceof ValidatableBean && !((ValidatableBean) result).isValidFromGson()) {
            throw new ApiException(StringUtils.format(AppContext.getApp().getString(2131820956), logoutDialogHandler.requestName), -3, null);
        }
        return result;
    }

    @Override
    public Object parseResponse(Q_2 httpChain, RequestBuilder requestBuilder) throws ApiException {
        if (!httpChain.a.o()) {
            throw new ApiException(httpChain.a.c + "[" + requestBuilder.describe() + "]", 0, null);
        }
        String str = (String) httpChain.b;
        HttpResponseBaseBean httpResponseBaseBean = (HttpResponseBaseBean) ResponseBeanAdapter.requireValidResult(new RequestFactory(str, 2), requestBuilder);
        if (!httpResponseBaseBean.isSuccess()) {
            EventHub.getInstance().dispatchResult(httpResponseBaseBean.getRet(), str, requestBuilder);
            throw ResponseBeanAdapter.toException(httpResponseBaseBean, str, requestBuilder);
        }
        Object obj = ((HttpResponseBean) ResponseBeanAdapter.requireValidResult(new TaskRunner(1, this, str), requestBuilder)).getData();
        // Null data becomes EMPTY, so callers never receive a null result here.
        return obj == null ? ApiResult.EMPTY : new ApiResult(obj);
    }

    public DelayResponseParser(Class cls) {
        this.beanClass = cls;
    }
}
