/*
 * Builds empty EnumMap instances from a parameterized EnumMap type and adapts HTTP calls into
 * futures; both uses share the one type given at construction.
 */
package app.creator;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

import app.error.ServiceException;
import http.HttpCall;
import http.CallFuture;
import http.CallAdapter;
import app.util.MultiHolder;

/**
 * Creates EnumMap instances for a parameterized EnumMap type and wraps calls.
 */
public final class EnumMapTypeAdapter implements InstanceFactory, CallAdapter {
  public final Type type;

  public EnumMapTypeAdapter(Type type) {
    this.type = type;
  }

  @Override
  public Object createInstance() {
    // The key class comes from the first type argument; for EnumMap<Color, String> it is
    // Color.class. A raw EnumMap, or a wildcard or type-variable key, fails with code 13.
    if (!(type instanceof ParameterizedType)) {
      throw new ServiceException("Invalid EnumMap type: " + type.toString(), 13);
    }
    Type actualTypeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
    if (!(actualTypeArgument instanceof Class)) {
      throw new ServiceException("Invalid EnumMap type: " + type.toString(), 13);
    }
    return new EnumMap((Class) actualTypeArgument);
  }

  @Override
  public Object adapt(HttpCall call) {
    CallFuture pendingCall = new CallFuture(call);
    call.enqueue(new MultiHolder(pendingCall, 3));
    return pendingCall;
  }

  @Override
  public Type getType() {
    return this.type;
  }
}
