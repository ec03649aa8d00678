package app.convert;

/**
 * Converts values (its method is the Mapper's apply).
 */
public interface Converter {
}
