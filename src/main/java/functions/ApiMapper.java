package functions;

import errors.ApiException;

/**
 * Turns a value into another (an RxJava Function); may fail with an ApiException.
 */
public interface ApiMapper extends io.reactivex.functions.Function<Object, Object> {
    @Override
    Object apply(Object value) throws ApiException;
}
