// Part of the store stand-in server (see StoreServer): small helpers that build the answers' JSON
// with Gson's tree types.
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class Json {
    private Json() {
    }

    /** An object from name, value pairs; values are turned into JSON by {@link #of}. */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            object.add((String) pairs[i], of(pairs[i + 1]));
        }
        return object;
    }

    static JsonArray arr(Object... values) {
        JsonArray array = new JsonArray();
        for (Object value : values) {
            array.add(of(value));
        }
        return array;
    }

    static JsonElement of(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Character) {
            return new JsonPrimitive((Character) value);
        }
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(of(item));
            }
            return array;
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.add(String.valueOf(entry.getKey()), of(entry.getValue()));
            }
            return object;
        }
        throw new IllegalArgumentException("no JSON for " + value.getClass());
    }

    /** The usual answer to an action: success "1" or "0" with a message in both languages. */
    static JsonObject result(boolean ok, String message, String messageAr) {
        return obj("success", ok ? "1" : "0", "message", message, "message_ar", messageAr);
    }

    /** Same, for the endpoints whose callers read the message from data / data_ar. */
    static JsonObject dataResult(boolean ok, String message, String messageAr) {
        return obj("success", ok ? "1" : "0", "data", message, "data_ar", messageAr);
    }

    /** Two decimals, as the store writes prices in text fields. */
    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", round(amount));
    }

    static double round(double amount) {
        return Math.round(amount * 100.0) / 100.0;
    }

    /** A time in seconds as the store writes dates: yyyy-MM-dd HH:mm:ss. */
    static String date(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds);
    }

    static String day(long seconds) {
        return format("yyyy-MM-dd", seconds);
    }

    static String format(String pattern, long seconds) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getDefault());
        return format.format(new Date(seconds * 1000L));
    }
}
