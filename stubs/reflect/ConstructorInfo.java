// Stand-in for Gson's ReflectionHelper (constructorToString, record helper), under the name DelegatingHolder uses.
package reflect;

import core.RecordHelper;

import java.lang.reflect.Constructor;

public final class ConstructorInfo {
    public static RecordHelper recordHelper = new RecordHelper();

    private ConstructorInfo() {
    }

    public static String describe(Constructor constructor) {
        StringBuilder builder = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(parameters[i].getSimpleName());
        }
        return builder.append(')').toString();
    }
}
