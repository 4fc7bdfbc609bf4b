package com.alibaba.mobileim.channel.server;

import org.json.JSONArray;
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the chat cloud's HTTP server, the hosts that the chat's CloudService posts to. It
 * runs in the app's process on this machine, started with the chat server stand-in (which the
 * channel's transport brings up before the channel sets its hosts); start() sets the system
 * property that points CloudService at it, and it answers from the chat server stand-in's
 * accounts. It serves the profile call of the account search and the profile page,
 * api/profile/getUserInfo.json: the asker (userId) must be signed in to the chat server and send
 * the web token that the chat server last gave it (wx_web_token; else code 410, token expired);
 * the answer holds the account looked up (uid) with its nick, or code 11 when there is no such
 * account. The contact list, api/profile/getUserList.json, is asked the same way and holds each
 * of the accounts named (uids, comma-separated) that exists, with its nick. The settings call,
 * api/user/updateSetting.json, is signed with the session token that the chat server gave the
 * asker (user_id) at its sign-in (else code 401); it keeps the asker's receive flag (tribe_value)
 * for a tribe (tribe_id) at the chat server stand-in, which gives it back in the asker's tribe list. Any other
 * path answers 404.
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
        } else if (path.endsWith("/api/profile/getUserList.json")) {
            text = userList(params.get("userId"), params.get("wx_web_token"), params.get("uids"));
        } else if (path.endsWith("/api/user/updateSetting.json") && "tribeRecvFlags".equals(params.get("setting_key"))) {
            text = updateTribeRecvFlag(params);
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
            String refused = refusal(asker, webToken);
            if (refused != null) {
                return refused;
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

    /**
     * Null when the asker is signed in to the chat server and sends the web token that it last
     * gave it, else the answer that refuses the call.
     */
    private static String refusal(String asker, String webToken) throws JSONException {
        ChatServerStub server = ChatServerStub.getInstance();
        if (asker == null || !server.isOnline(asker)) {
            return new JSONObject().put("code", 401).put("msg", "not signed in").toString();
        }
        if (webToken == null || !webToken.equals(server.getWebToken(asker))) {
            return new JSONObject().put("code", 410).put("msg", "token expired").toString();
        }
        return null;
    }

    /** The profiles of the accounts uids (comma-separated) that exist, asked as userInfo is. */
    private static String userList(String asker, String webToken, String uids) {
        ChatServerStub server = ChatServerStub.getInstance();
        try {
            String refused = refusal(asker, webToken);
            if (refused != null) {
                return refused;
            }
            JSONArray data = new JSONArray();
            for (String uid : (uids == null ? "" : uids).split(",")) {
                String nick = uid.length() == 0 ? null : server.getNick(uid);
                if (nick != null) {
                    data.put(new JSONObject().put("user_nick", uid).put("name", nick));
                }
            }
            return new JSONObject().put("code", 200).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the receive flag that the signed asker sets for a tribe. */
    private static String updateTribeRecvFlag(Map<String, String> params) throws IOException {
        String asker = params.get("user_id");
        String token = asker == null ? null : ChatServerStub.getInstance().getSessionToken(asker);
        Map<String, String> signed = new TreeMap<String, String>(params);
        String sign = signed.remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            text.append(text.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            if (token == null || sign == null || !sign.equals(md5(text.append(token).toString()))) {
                return new JSONObject().put("code", 401).put("msg", "not signed in").toString();
            }
            ChatServerStub.getInstance().setTribeRecvFlag(asker, Long.parseLong(params.get("tribe_id")),
                    Integer.parseInt(params.get("tribe_value")));
            return new JSONObject().put("code", 200).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) throws IOException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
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
