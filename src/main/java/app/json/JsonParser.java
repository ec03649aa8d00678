package app.json;

import com.google.gson.Gson;

/**
 * Writes values as JSON (Gson).
 */
public final class JsonParser {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
