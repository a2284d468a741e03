// Part of the store stand-in server (see StoreServer): one call's form fields (URL-encoded body,
// query string or the text parts of a multipart body), its uploaded files and the app's log-in token.
package store;

import java.util.Map;

final class Request {
    final String endpoint;
    final Map<String, String> form;
    final Map<String, Model.Upload> files;
    /** The token the app sends in its Authorizationheader: its log-in's key, "" when it has none. */
    final String token;

    Request(String endpoint, Map<String, String> form, Map<String, Model.Upload> files, String token) {
        this.endpoint = endpoint;
        this.form = form;
        this.files = files;
        this.token = token == null ? "" : token;
    }

    /** The field's text, trimmed; "" when it is missing. */
    String str(String name) {
        String value = form.get(name);
        return value == null ? "" : value.trim();
    }

    /** The first of these fields that is present and not empty. */
    String first(String... names) {
        for (String name : names) {
            if (!str(name).isEmpty()) {
                return str(name);
            }
        }
        return "";
    }

    boolean has(String name) {
        return !str(name).isEmpty();
    }

    /** The field as a whole number; also reads "12.0". Missing or not a number: the default. */
    int integer(String name, int orElse) {
        String value = str(name);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e2) {
                return orElse;
            }
        }
    }

    double number(String name, double orElse) {
        try {
            return Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    /** The user id the app sends, under whichever name the endpoint uses. "", "0" and "null" mean a guest. */
    String user() {
        String id = first("user_id", "userid", "customer_id");
        return "0".equals(id) || "null".equals(id) ? "" : id;
    }

    String device() {
        return str("device_id");
    }

    /** Arabic when the app says so (lang / language / sel_lang / lan_group). */
    boolean arabic() {
        String lang = first("lang", "language", "sel_lang", "lan_group");
        return lang.startsWith("ar");
    }
}
