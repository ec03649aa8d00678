/*
 * Turns HTTP responses into the data field of the API's JSON envelope, and can also create
 * instances of a class through InstanceAllocator. Transport failures, non-success result codes and
 * unparsable bodies all become ApiException. deserialize parses the body twice: first as a base
 * bean to read the success flag, then as a full bean to extract data. Failures are first announced
 * to EventHub, then converted by toException.
 */
package app.creator;

import app.core.RequestBuilder;
import app.core.EventHub;
import app.core.RequestFactory;
import app.network.ResponseDeserializer;
import app.core.Decoder;
import app.core.TaskRunner;

import retrofit2.Response;

import com.calvenia.vpn.R;
import com.calvenia.datacenter.http.HttpResponseBaseBean;
import com.calvenia.datacenter.http.HttpResponseBean;

import result.ValidatableBean;

import errors.ApiException;

import common.AppContext;

import util.StringUtils;

import com.google.gson.JsonParseException;

/**
 * Creates instances of the given type and parses API response bodies.
 */
public final class ResponseBeanAdapter implements InstanceFactory, ResponseDeserializer {
  public final Class type;

  public ResponseBeanAdapter(Class type) {
    this.type = type;
  }

  @Override
  public Object createInstance() {
    // Any exception from the allocator is rethrown as an unchecked RuntimeException, with the
    // cause kept.
    try {
      return InstanceAllocator.INSTANCE.allocate(type);
    } catch (Exception e) {
      throw new RuntimeException("Unable to create instance of " + type
          + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
    }
  }

  @Override
  public Object deserialize(Response chain, RequestBuilder apiRequest) throws ApiException {
    // A non-2xx HTTP status fails before the body is read, with the status message, the request
    // URL in brackets and code 0.
    if (!chain.raw.isSuccessful()) {
      throw new ApiException(chain.raw.message() + "[" + apiRequest.getUrl() + "]", 0, null);
    }
    String body = (String) chain.body;
    // The body is first parsed only as the base envelope so the success flag and ret code can be
    // checked; a null or invalid parse becomes code -3.
    HttpResponseBaseBean httpResponseBaseBean = (HttpResponseBaseBean) requireValidResult(new RequestFactory(body, 0), apiRequest);
    if (httpResponseBaseBean.isSuccess()) {
      // Only on success is the body parsed again as a full bean through TaskRunner, and its data
      // returned.
      return ((HttpResponseBean) requireValidResult(new TaskRunner(0, this, body), apiRequest)).getData();
    }
    // Listeners receive the ret code, body and request before the exception is built, so they run
    // even though the caller sees a failure.
    EventHub.getInstance().dispatchResult(httpResponseBaseBean.getRet(), body, apiRequest);
    throw toException(httpResponseBaseBean, body, apiRequest);
  }

  /**
   * Builds but does not throw the exception. It can itself throw with code -3 when the extra data
   * for ret 107 fails to parse.
   */
  public static ApiException toException(HttpResponseBaseBean httpResponseBaseBean, String body, RequestBuilder apiRequest) throws ApiException {
    Object data = null;
    // Ret code 107 carries extra data in the response body
    if (httpResponseBaseBean.getRet() == 107) {
      data = ((HttpResponseBean) requireValidResult(new RequestFactory(body, 1), apiRequest)).getData();
    }
    // For any ret other than 107, data stays null; the message comes from getCodeMessage with the
    // ret code and the server message.
    return new ApiException(HttpResponseBaseBean.getCodeMessage(httpResponseBaseBean.getRet(), httpResponseBaseBean.getMsg()), httpResponseBaseBean.getRet(), data);
  }

  /**
   * A null result, a ValidatableBean failing isValidFromGson and a JSON parse error all become the
   * same ApiException with code -3 and the request URL.
   */
  public static Object requireValidResult(Decoder task, RequestBuilder apiRequest) throws ApiException {
    try {
      // Each Decoder does its own parsing in run; this method only judges the outcome.
      Object result = task.run();
      if (result == null || ((result instanceof ValidatableBean) && !((ValidatableBean) result).isValidFromGson())) {
        throw new ApiException(StringUtils.format(AppContext.getInstance().getString(R.string.request_parse_failed), apiRequest.getUrl()), -3, null);
      }
      return result;
    } catch (JsonParseException e) {
      throw new ApiException(StringUtils.format(AppContext.getInstance().getString(R.string.request_parse_failed), apiRequest.getUrl()), -3, null);
    }
  }
}
