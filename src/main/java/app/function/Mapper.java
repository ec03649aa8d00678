package app.function;

import app.failure.ProcessingException;

/**
 * Maps one value to another.
 */
public interface Mapper {
    Object apply(Object value) throws ProcessingException;
}
