/*
 * One no-argument operation returning an object; TaskRunner's version decodes JSON bodies.
 */
package app.core;

public interface Decoder {
    Object run();
}
