// Stand-in for the live support chat's socket.io server (https://chat.example:3001 in the app),
// which can't be reached here: a socket.io server on this machine (netty-socketio, speaking the
// protocol of the app's io.socket client 2.x) for the events the app emits and listens to. The
// support desk behind it (Desk, data stubs/chat/data/chat.json) keeps the agents, the users' chats
// and answers as an agent would. The app reaches it through the setting
// -Dapp.hosts=http://127.0.0.1:PORT (app.network.Hosts keeps the URL's own port, 3001).
//
// Events from the app: add_user {firstName, lastName, username?, phone, email, user_id?,
// is_logged_user, device_id, device_token, device_type, app_location, lng}, new message {message,
// selected_user_id}, file_send_byuser {selected_user_id, filename, type, file (binary)}.
// Events to the app: check_online_user {user_id: {user_id, name}, chat_id},
// no online supportuser, unable_to_connect_admin, new message {message, user_id},
// file_send_byadmin {filename, type, user_id}, end_chat_by_admin, supportuser_disconnected,
// retry_add_user (each with a "message" text). The app also listens to "message" but does
// nothing with it; none is sent (io.socket 2.1.0 would hand an event that arrives before its
// connect with the event's name as the first argument).
package chat;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import io.netty.util.internal.PlatformDependent;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ChatServer {
    /** The port of the app's chat URL, which the host setting keeps. */
    public static final int PORT = 3001;

    private final SocketIOServer io;
    private final Desk desk;

    /** The file_send_byuser payload; its file arrives as a binary attachment. */
    public static final class FileUpload {
        public String selected_user_id;
        public String filename;
        public String type;
        public byte[] file;
    }

    private ChatServer(SocketIOServer io, Desk desk) {
        this.io = io;
        this.desk = desk;
    }

    /** Starts a server on the loopback address at the given port. */
    public static ChatServer start(int port) {
        // The tests name the VM as Android's (java.vm.name "Dalvik") so that OkHttp takes its
        // Android platform; netty reads that name once, when its PlatformDependent loads, and on
        // "Android" drops every connection. It loads here under the JVM's own kind of name.
        String vmName = System.getProperty("java.vm.name");
        if ("Dalvik".equals(vmName)) {
            System.setProperty("java.vm.name", System.getProperty("java.vm.specification.name", "Java"));
        }
        try {
            PlatformDependent.isAndroid();
            return startServer(port);
        } finally {
            if (vmName != null) {
                System.setProperty("java.vm.name", vmName);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ChatServer startServer(int port) {
        Desk desk = Desk.load();
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        // A restarted server takes the port back at once; a picture fits in one frame.
        config.getSocketConfig().setReuseAddress(true);
        config.setMaxFramePayloadLength(16 * 1024 * 1024);
        config.setMaxHttpContentLength(16 * 1024 * 1024);
        SocketIOServer io = new SocketIOServer(config);
        ChatServer server = new ChatServer(io, desk);
        desk.setOutbox(server::send);
        io.addDisconnectListener(client -> desk.disconnected(id(client)));
        io.addEventListener("add_user", Map.class, (client, data, ack) -> desk.addUser(id(client), (Map<String, Object>) data));
        io.addEventListener("new message", Map.class, (client, data, ack) -> desk.userMessage(id(client), (Map<String, Object>) data));
        io.addEventListener("file_send_byuser", FileUpload.class,
                (client, data, ack) -> desk.userFile(id(client), data.filename, data.file));
        io.start();
        return server;
    }

    public static void main(String[] args) throws InterruptedException {
        ChatServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("chat stand-in on " + server.url());
        Thread.currentThread().join();
    }

    public String url() {
        return "http://127.0.0.1:" + io.getConfiguration().getPort();
    }

    public void stop() {
        io.stop();
    }

    /** The desk: agents online or not, the chats and their lines, the agent's own actions. */
    public Desk desk() {
        return desk;
    }

    public void setAgentOnline(String agentId, boolean online) {
        desk.setOnline(agentId, online);
    }

    /** The agents as the data file has them, and no chat open. */
    public void reset() {
        desk.reset();
    }

    public List<Desk.Chat> chats() {
        return desk.chats();
    }

    private void send(String connection, String event, Map<String, Object> data) {
        SocketIOClient client = io.getClient(UUID.fromString(connection));
        if (client != null) {
            client.sendEvent(event, data);
        }
    }

    private static String id(SocketIOClient client) {
        return client.getSessionId().toString();
    }
}
