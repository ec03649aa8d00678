package app.creator;

/**
 * Makes one new instance of the type it was built for (the object-constructor role used while
 * decoding JSON).
 */
public interface InstanceFactory {
    Object createInstance();
}
