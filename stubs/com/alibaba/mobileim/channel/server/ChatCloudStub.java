package com.alibaba.mobileim.channel.server;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the chat cloud's HTTP server, the hosts that the chat's CloudService posts to. It
 * runs in the app's process on this machine, started with the chat server stand-in (which the
 * channel's transport brings up before the channel sets its hosts); start() sets the system
 * property that points CloudService at it, and it answers from the chat server stand-in's
 * accounts. It serves the profile call of the account search and the profile page,
 * api/profile/getUserInfo.json: the asker (userId) must be signed in to the chat server and send
 * the web token that the chat server last gave it (wx_web_token; else code 410, token expired);
 * the answer holds the account looked up (uid) with its nick, or code 11 when there is no such
 * account. Any other path answers 404.
 */
public final class ChatCloudStub {

    /** The setting that CloudService reads: the base address of the chat cloud. */
    public static final String URL_PROPERTY = "chat.cloud.url";

    private final ServerSocket socket;

    private ChatCloudStub(ServerSocket socket) {
        this.socket = socket;
    }

    /** Starts the server on a free port of this machine and points CloudService at it. */
    public static ChatCloudStub start() throws IOException {
        final ChatCloudStub stub = new ChatCloudStub(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()));
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                stub.serve();
            }
        }, "chat-cloud");
        thread.setDaemon(true);
        thread.start();
        System.setProperty(URL_PROPERTY, stub.getUrl());
        return stub;
    }

    public String getUrl() {
        return "http://localhost:" + socket.getLocalPort() + "/";
    }

    public void stop() {
        System.clearProperty(URL_PROPERTY);
        try {
            socket.close();
        } catch (IOException e) {
            // closed already
        }
    }

    private void serve() {
        while (!socket.isClosed()) {
            Socket client;
            try {
                client = socket.accept();
            } catch (IOException e) {
                return;
            }
            try {
                answer(client);
            } catch (IOException e) {
                // the client went away
            } finally {
                try {
                    client.close();
                } catch (IOException e) {
                    // closed already
                }
            }
        }
    }

    private static void answer(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        String requestLine = line(in);
        int length = 0;
        for (String header = line(in); header.length() > 0; header = line(in)) {
            int colon = header.indexOf(':');
            if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                length = Integer.parseInt(header.substring(colon + 1).trim());
            }
        }
        byte[] body = new byte[length];
        for (int read = 0; read < length; ) {
            int n = in.read(body, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        String[] parts = requestLine.split(" ");
        String path = parts.length > 1 ? parts[1] : "";
        int query = path.indexOf('?');
        Map<String, String> params = form(query < 0 ? "" : path.substring(query + 1));
        params.putAll(form(new String(body, "UTF-8")));
        path = query < 0 ? path : path.substring(0, query);

        int status = 200;
        String text;
        if (path.endsWith("/api/profile/getUserInfo.json")) {
            text = userInfo(params.get("userId"), params.get("wx_web_token"), params.get("uid"));
        } else {
            status = 404;
            text = "{}";
        }
        byte[] out = text.getBytes("UTF-8");
        OutputStream os = client.getOutputStream();
        os.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found")
                + "\r\nContent-Type: application/json;charset=UTF-8\r\nContent-Length: " + out.length
                + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
        os.write(out);
        os.flush();
    }

    /** The profile of the account uid, asked by the signed-in account asker with its web token. */
    private static String userInfo(String asker, String webToken, String uid) {
        ChatServerStub server = ChatServerStub.getInstance();
        try {
            if (asker == null || !server.isOnline(asker)) {
                return new JSONObject().put("code", 401).put("msg", "not signed in").toString();
            }
            if (webToken == null || !webToken.equals(server.getWebToken(asker))) {
                return new JSONObject().put("code", 410).put("msg", "token expired").toString();
            }
            String nick = uid == null ? null : server.getNick(uid);
            if (nick == null) {
                return new JSONObject().put("code", 11).put("msg", "no such account").toString();
            }
            JSONObject data = new JSONObject().put("user_nick", uid).put("name", nick);
            return new JSONObject().put("code", 200).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                bytes.write(c);
            }
        }
        return bytes.toString("UTF-8");
    }
}
