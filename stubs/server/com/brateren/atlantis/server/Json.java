package com.brateren.atlantis.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

/**
 * JSON helpers of the server replacement: building reply trees from plain Java values, and the
 * {"status":{"response":...,"message":...},"data":...} envelope the app reads everywhere.
 */
final class Json {

    /** Reads seed.json: Java fields in camelCase stand for snake_case keys. */
    static final Gson SEED = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                o.add((String) keyValues[i], of(keyValues[i + 1]));
            }
        }
        return o;
    }

    static JsonElement of(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) v) {
                a.add(of(item));
            }
            return a;
        } else if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), of(e.getValue()));
            }
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static <T> JsonArray arr(Collection<T> items, Function<T, Object> view) {
        JsonArray a = new JsonArray();
        for (T item : items) {
            a.add(of(view.apply(item)));
        }
        return a;
    }

    static JsonObject status(String response, String message) {
        return obj("response", response, "message", message);
    }

    /** The success envelope; data may be null (left out). */
    static JsonObject ok(String message, Object data) {
        return obj("status", status("success", message), "data", data);
    }

    static JsonObject error(String message) {
        return obj("status", status("error", message));
    }
}
