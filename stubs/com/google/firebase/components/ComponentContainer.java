// Stands in for Firebase ComponentContainer (not on the class path): only the members this project uses.
package com.google.firebase.components;

import java.util.Collections;
import java.util.Set;

public class ComponentContainer {
    public <T> Set<T> setOf(Class<T> type) {
        return Collections.emptySet();
    }
}
