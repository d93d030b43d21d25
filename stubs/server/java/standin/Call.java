// Stands in for the app's backend server (stubs/server): one request, its merged parameters and session.
package standin;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters come from the query string, multipart/form-data fields (file parts go to files) and
 * urlencoded bodies, merged into one map.
 */
final class Call {
    final StandInServer server;
    final Map<String, String> params = new LinkedHashMap<String, String>();
    final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
    /** The session named by the request's JSESSIONID cookie, or null. */
    StandInServer.Session session;
    /** A session id to send back in Set-Cookie. */
    String cookie;
    /** result.name of a successful reply, when not the default. */
    String message;

    Call(StandInServer server, HttpExchange exchange, byte[] body) throws UnsupportedEncodingException {
        this.server = server;
        parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split("[;,]")) {
                String[] pair = c.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("JSESSIONID")) session = server.sessions.get(pair[1]);
            }
        }
    }

    String get(String name) {
        return params.get(name);
    }

    String need(String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) throw new Fail(0, "缺少参数" + name);
        return value;
    }

    int getInt(String name, int otherwise) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The session's user; null when the call carries no logged-in session. */
    JSONObject user() {
        return session != null ? session.user : null;
    }

    JSONObject needUser() {
        JSONObject user = user();
        if (user == null) throw new Fail(5, "登录已失效，请重新登录");
        return user;
    }

    /** Starts a session whose id goes back to the client as the JSESSIONID cookie. */
    StandInServer.Session newSession() {
        session = server.newSession();
        cookie = session.id;
        return session;
    }

    private void parseUrlEncoded(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!key.isEmpty()) params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Bytes are carried through ISO-8859-1 text, so a part's bytes come back unchanged. */
    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf(boundary, start);
            if (next < 0) break;
            String part = text.substring(start, next);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attribute(head, "name");
                if (name != null && attribute(head, "filename") != null) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else if (name != null) {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attribute(String head, String name) {
        for (String piece : head.split("[;\r\n]")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) return piece.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }
}
