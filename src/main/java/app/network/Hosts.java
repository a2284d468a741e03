package app.network;

import java.net.URI;

/**
 * The one setting that points the code's hosts (store API, search, chat) at this machine:
 * the system property "app.hosts", e.g. http://127.0.0.1:8080. Without it every URL stays as the
 * code has it. A URL with a port of its own (the chat server's) keeps that port on the setting's
 * host.
 */
public final class Hosts {
    private Hosts() {
    }

    public static String url(String url) {
        String base = System.getProperty("app.hosts");
        int hostStart = url.indexOf("://");
        if (base == null || base.isEmpty() || hostStart < 0) {
            return url;
        }
        hostStart += 3;
        int hostEnd = url.indexOf('/', hostStart);
        if (hostEnd < 0) {
            hostEnd = url.length();
        }
        String host = url.substring(hostStart, hostEnd);
        String rest = url.substring(hostEnd);
        if (host.contains(":")) {
            URI setting = URI.create(base);
            return setting.getScheme() + "://" + setting.getHost() + host.substring(host.indexOf(':')) + rest;
        }
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + rest;
    }
}
