// Stand-in for Retrofit's CallAdapter (response type and adapt), under the name DelegatingHolder uses.
package http;

import java.lang.reflect.Type;

public interface CallAdapter {
    Type getType();

    Object adapt(HttpCall call);
}
