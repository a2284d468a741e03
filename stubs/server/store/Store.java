// Part of the store stand-in server (see StoreServer): the data and state it keeps, and the
// answer of each endpoint, computed from them in the JSON shapes of the app's response classes.
package store;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {
    /** The store's settings from the data file; a test may change them on a running server. */
    public Settings settings;

    /** Each device's guest id, given at its first call. */
    private final Map<String, String> guestIds = new ConcurrentHashMap<>();
    private final AtomicInteger nextGuestId = new AtomicInteger(1000);

    public static final class Settings {
        public int minAndroidVersion;
        public int maintenance;
        public int showMaintenanceButton;
        public int updateCancelButton;
        public String maintenanceTitle;
        public String maintenanceTitleArabic;
        public String maintenanceText;
        public String maintenanceTextArabic;
        public String splashImage;
        public String iqdPerUsd;
        public String iosVersion;
    }

    static Store load() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/store.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Store.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("store.json", e);
        }
    }

    String answer(String endpoint, Map<String, String> form) {
        switch (endpoint) {
            case "service_first_call":
                return firstCall(form).toString();
            default:
                throw new IllegalArgumentException("no endpoint " + endpoint);
        }
    }

    /** The app's first call: registers the device and tells it the store's current settings. */
    private JsonObject firstCall(Map<String, String> form) {
        String device = form.getOrDefault("device_id", "");
        String guestId = guestIds.computeIfAbsent(device, d -> String.valueOf(nextGuestId.getAndIncrement()));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", 1);
        answer.addProperty("before_login_id", form.getOrDefault("user_id", "").isEmpty() ? guestId : "");
        answer.addProperty("current_server_time", String.valueOf(System.currentTimeMillis() / 1000));
        answer.addProperty("version_android", settings.minAndroidVersion);
        answer.addProperty("version_ios", settings.iosVersion);
        answer.addProperty("update_cancel_button", settings.updateCancelButton);
        answer.addProperty("is_maintenance", settings.maintenance);
        answer.addProperty("isbtn_show", settings.showMaintenanceButton);
        answer.addProperty("maintenance_title_english", settings.maintenanceTitle);
        answer.addProperty("maintenance_title_english_arabic", settings.maintenanceTitleArabic);
        answer.addProperty("maintenance_text_english", settings.maintenanceText);
        answer.addProperty("maintenance_text_arabik", settings.maintenanceTextArabic);
        answer.addProperty("qidValue", settings.iqdPerUsd);
        answer.addProperty("splash_image_plus", settings.splashImage);
        answer.addProperty("splash_video_plus", "");
        answer.addProperty("msgcount", "0");
        return answer;
    }
}
