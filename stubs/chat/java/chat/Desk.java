// Part of the live-chat stand-in server (see ChatServer): the support desk behind the socket. It
// keeps the support agents (from stubs/chat/data/chat.json: who is online, how many chats each
// takes), the users' chats with their lines and pictures, and the agent's side of each chat: an
// agent greets, acknowledges each message, returns a picture when asked, and closes the chat when
// the user says goodbye. What it answers is computed from what the app sent; it reaches the app
// through the Outbox, one connection per app socket.
package chat;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Desk {
    /** Sends one event with its payload to one app socket. */
    interface Outbox {
        void send(String connection, String event, Map<String, Object> data);
    }

    /** The data file's shape. */
    static final class Data {
        List<Agent> agents = new ArrayList<>();
        Map<String, String> guestName = new LinkedHashMap<>();
        Map<String, Map<String, String>> replies = new LinkedHashMap<>();
        List<String> farewellWords = new ArrayList<>();
        List<String> pictureWords = new ArrayList<>();
    }

    public static final class Agent {
        public String id;
        public String name;
        public String nameAr;
        public boolean online;
        public int maxChats;
    }

    /** One line of a chat: text, or a picture's file name, from the user or the agent. */
    public static final class Line {
        public final boolean fromUser;
        public final String text;
        public final String picture;
        public final long at = System.currentTimeMillis();

        Line(boolean fromUser, String text, String picture) {
            this.fromUser = fromUser;
            this.text = text;
            this.picture = picture;
        }

        @Override
        public String toString() {
            return (fromUser ? "user: " : "agent: ") + (picture != null ? "[picture " + picture + "]" : text);
        }
    }

    public static final class Chat {
        public final int id;
        /** The user's id as the app sends it (encoded), or "guest:" and the device id. */
        public final String userKey;
        public final Agent agent;
        /** The add_user payload as the app sent it. */
        public final Map<String, Object> user;
        final String connection;
        final boolean arabic;
        private final Object desk;
        final List<Line> lines = new ArrayList<>();
        final Map<String, byte[]> pictures = new LinkedHashMap<>();
        boolean open = true;
        String endedBy;

        Chat(Object desk, int id, String userKey, Agent agent, Map<String, Object> user, String connection) {
            this.desk = desk;
            this.id = id;
            this.userKey = userKey;
            this.agent = agent;
            this.user = user;
            this.connection = connection;
            this.arabic = "ar".equals(String.valueOf(user.get("lng")));
        }

        public boolean isOpen() {
            synchronized (desk) {
                return open;
            }
        }

        /** Why the chat ended: "user left", "new chat", "agent", "agent offline"; null while open. */
        public String endedBy() {
            synchronized (desk) {
                return endedBy;
            }
        }

        public List<Line> lines() {
            synchronized (desk) {
                return new ArrayList<>(lines);
            }
        }

        @Override
        public String toString() {
            synchronized (desk) {
                return text();
            }
        }

        private String text() {
            StringBuilder b = new StringBuilder("chat " + id + " " + userKey + " with " + agent.name
                    + (open ? " (open)" : " (ended: " + endedBy + ")"));
            for (Line line : lines) {
                b.append("\n  ").append(line);
            }
            return b.toString();
        }
    }

    private Data data;
    private final List<Chat> chats = new ArrayList<>();
    private Outbox outbox = (connection, event, payload) -> { };
    private int nextChatId = 1;

    private Desk(Data data) {
        this.data = data;
    }

    /** The desk of the data file chat.json on the class path. */
    static Desk load() {
        try (Reader reader = new InputStreamReader(Desk.class.getResourceAsStream("/chat.json"), StandardCharsets.UTF_8)) {
            return new Desk(new Gson().fromJson(reader, Data.class));
        } catch (java.io.IOException | NullPointerException e) {
            throw new IllegalStateException("chat.json", e);
        }
    }

    void setOutbox(Outbox outbox) {
        this.outbox = outbox;
    }

    // ---- what the app sends ----

    /**
     * add_user: a new chat with the least busy online agent. An earlier chat on this socket, or of
     * the same user, ends first (the app sends add_user again when it restarts a chat).
     */
    synchronized void addUser(String connection, Map<String, Object> user) {
        String userKey = userKey(user);
        for (Chat chat : chats) {
            if (chat.open && (chat.connection.equals(connection) || chat.userKey.equals(userKey))) {
                close(chat, "new chat");
            }
        }
        boolean arabic = "ar".equals(String.valueOf(user.get("lng")));
        Agent agent = null;
        boolean anyOnline = false;
        for (Agent a : data.agents) {
            if (!a.online) {
                continue;
            }
            anyOnline = true;
            if (openChats(a) < a.maxChats && (agent == null || openChats(a) < openChats(agent))) {
                agent = a;
            }
        }
        if (!anyOnline) {
            send(connection, "no online supportuser", payload("message", text("noAgent", arabic, null, user)));
            return;
        }
        if (agent == null) {
            send(connection, "unable_to_connect_admin", payload("message", text("busy", arabic, null, user)));
            return;
        }
        Chat chat = new Chat(this, nextChatId++, userKey, agent, user, connection);
        chats.add(chat);
        Map<String, Object> supportUser = payload("user_id", agent.id, "name", agentName(agent, arabic));
        send(connection, "check_online_user", payload("user_id", supportUser, "chat_id", chat.id));
        agentSays(chat, text("greeting", arabic, chat, null));
    }

    /** new message {message, selected_user_id}: the agent answers each one. */
    synchronized void userMessage(String connection, Map<String, Object> message) {
        Chat chat = openChat(connection);
        if (chat == null) {
            retry(connection);
            return;
        }
        String text = message.get("message") == null ? "" : String.valueOf(message.get("message")).trim();
        if (text.isEmpty()) {
            return;
        }
        chat.lines.add(new Line(true, text, null));
        String lower = text.toLowerCase(Locale.ROOT);
        if (containsAny(lower, data.farewellWords)) {
            String farewell = text("farewell", chat.arabic, chat, null);
            agentSays(chat, farewell);
            send(chat.connection, "end_chat_by_admin", payload("message", farewell, "user_id", chat.agent.id));
            close(chat, "agent");
        } else if (containsAny(lower, data.pictureWords)) {
            String last = null;
            for (String name : chat.pictures.keySet()) {
                last = name;
            }
            if (last == null) {
                agentSays(chat, text("noPicture", chat.arabic, chat, null));
            } else {
                agentSays(chat, text("pictureBack", chat.arabic, chat, null));
                agentSendsPicture(chat, last);
            }
        } else {
            agentSays(chat, text("received", chat.arabic, chat, null).replace("{message}", text));
        }
    }

    /** file_send_byuser {selected_user_id, filename, type, file}: the picture is kept and acknowledged. */
    synchronized void userFile(String connection, String filename, byte[] file) {
        Chat chat = openChat(connection);
        if (chat == null) {
            retry(connection);
            return;
        }
        if (file == null || file.length == 0) {
            agentSays(chat, text("pictureMissing", chat.arabic, chat, null));
            return;
        }
        // The app names every picture test.png; the stored name takes the type from the bytes.
        String name = "chat" + chat.id + "-" + (chat.pictures.size() + 1) + "." + extension(file, filename);
        chat.pictures.put(name, file);
        chat.lines.add(new Line(true, null, name));
        agentSays(chat, text("picture", chat.arabic, chat, null).replace("{size}", String.valueOf((file.length + 1023) / 1024)));
    }

    synchronized void disconnected(String connection) {
        Chat chat = openChat(connection);
        if (chat != null) {
            close(chat, "user left");
        }
    }

    // ---- the agents' side, for a test or the start command ----

    /** An agent goes online or offline; going offline drops that agent's open chats. */
    public synchronized void setOnline(String agentId, boolean online) {
        Agent agent = agent(agentId);
        agent.online = online;
        if (!online) {
            for (Chat chat : chats) {
                if (chat.open && chat.agent == agent) {
                    send(chat.connection, "supportuser_disconnected",
                            payload("message", text("agentLeft", chat.arabic, chat, null), "user_id", agent.id));
                    close(chat, "agent offline");
                }
            }
        }
    }

    /** Back to the data file's agents; open chats end without a word to the app. */
    public synchronized void reset() {
        data = load().data;
        for (Chat chat : chats) {
            if (chat.open) {
                close(chat, "reset");
            }
        }
    }

    /** The agent of the user's open chat ends it. */
    public synchronized void endChat(String userKey) {
        Chat chat = openChatOf(userKey);
        send(chat.connection, "end_chat_by_admin",
                payload("message", text("farewell", chat.arabic, chat, null), "user_id", chat.agent.id));
        close(chat, "agent");
    }

    /** The agent of the user's open chat writes a message. */
    public synchronized void say(String userKey, String text) {
        agentSays(openChatOf(userKey), text);
    }

    /** The agent of the user's open chat sends a picture by its file name on the chat's image host. */
    public synchronized void sendPicture(String userKey, String filename) {
        agentSendsPicture(openChatOf(userKey), filename);
    }

    public synchronized List<Agent> agents() {
        return Collections.unmodifiableList(data.agents);
    }

    public synchronized List<Chat> chats() {
        return new ArrayList<>(chats);
    }

    /** A picture a user sent, by the name the desk gave it. */
    public synchronized byte[] picture(String name) {
        for (Chat chat : chats) {
            if (chat.pictures.containsKey(name)) {
                return chat.pictures.get(name);
            }
        }
        return null;
    }

    // ---- helpers ----

    private void agentSays(Chat chat, String text) {
        chat.lines.add(new Line(false, text, null));
        send(chat.connection, "new message", payload("message", text, "user_id", chat.agent.id));
    }

    private void agentSendsPicture(Chat chat, String filename) {
        chat.lines.add(new Line(false, null, filename));
        send(chat.connection, "file_send_byadmin", payload("filename", filename, "type", "IMAGE", "user_id", chat.agent.id));
    }

    /** A message on a socket with no open chat: the app is asked to send add_user again. */
    private void retry(String connection) {
        boolean arabic = false;
        for (Chat chat : chats) {
            if (chat.connection.equals(connection)) {
                arabic = chat.arabic;
            }
        }
        send(connection, "retry_add_user", payload("message", text("addAgain", arabic, null, null)));
    }

    private void close(Chat chat, String by) {
        chat.open = false;
        chat.endedBy = by;
    }

    private int openChats(Agent agent) {
        int n = 0;
        for (Chat chat : chats) {
            if (chat.open && chat.agent == agent) {
                n++;
            }
        }
        return n;
    }

    private Chat openChat(String connection) {
        for (Chat chat : chats) {
            if (chat.open && chat.connection.equals(connection)) {
                return chat;
            }
        }
        return null;
    }

    private Chat openChatOf(String userKey) {
        for (Chat chat : chats) {
            if (chat.open && chat.userKey.equals(userKey)) {
                return chat;
            }
        }
        throw new IllegalArgumentException("no open chat of " + userKey);
    }

    private Agent agent(String id) {
        for (Agent agent : data.agents) {
            if (agent.id.equals(id)) {
                return agent;
            }
        }
        throw new IllegalArgumentException("no agent " + id);
    }

    /** Logged-in users by the id they send; guests by their device. */
    static String userKey(Map<String, Object> user) {
        Object userId = user.get("user_id");
        if (userId != null && !String.valueOf(userId).isEmpty()) {
            return String.valueOf(userId);
        }
        return "guest:" + user.get("device_id");
    }

    private String text(String key, boolean arabic, Chat chat, Map<String, Object> user) {
        Map<String, String> texts = data.replies.get(key);
        String text = texts.get(arabic ? "ar" : "en");
        Map<String, Object> u = chat != null ? chat.user : user;
        String name = u == null || u.get("firstName") == null ? "" : String.valueOf(u.get("firstName")).trim();
        if (name.isEmpty()) {
            name = data.guestName.get(arabic ? "ar" : "en");
        }
        text = text.replace("{user}", name);
        if (chat != null) {
            text = text.replace("{agent}", agentName(chat.agent, arabic));
        }
        return text;
    }

    private static String agentName(Agent agent, boolean arabic) {
        return arabic && agent.nameAr != null ? agent.nameAr : agent.name;
    }

    private static boolean containsAny(String text, List<String> words) {
        for (String word : words) {
            if (text.contains(word.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static String extension(byte[] file, String filename) {
        if (file.length > 3 && (file[0] & 0xff) == 0xff && (file[1] & 0xff) == 0xd8) {
            return "jpg";
        }
        if (file.length > 8 && (file[0] & 0xff) == 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G') {
            return "png";
        }
        if (file.length > 6 && file[0] == 'G' && file[1] == 'I' && file[2] == 'F') {
            return "gif";
        }
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot >= 0 ? filename.substring(dot + 1) : "bin";
    }

    private void send(String connection, String event, Map<String, Object> data) {
        outbox.send(connection, event, data);
    }

    private static Map<String, Object> payload(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
