// Stands in for Firebase ComponentFactory (not on the class path): only the members this project uses.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer resolver);
}
