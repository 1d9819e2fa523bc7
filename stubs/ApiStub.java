/*
 * Stand-in for the app's REST API server, which can't be had here. A small HTTP server that
 * answers every call of the app's Rest.ApiInterface by looking up the records of stubs/data.txt,
 * and serves the files of stubs/uploads/ under findme/uploads/. Users that register are kept in
 * memory until the server stops.
 *
 * Start it alone from the project's root: java stubs/ApiStub.java [port]   (port 8080 if none)
 * The app reaches it through the JVM's http.proxyHost and http.proxyPort (see README.md).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiStub {
    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    private final Path dir;
    private final HttpServer server;

    public static void main(String[] args) throws IOException {
        ApiStub stub = new ApiStub(Paths.get("stubs"), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stub listening on 127.0.0.1:" + stub.port());
    }

    /** Loads dir/data.txt and listens on the loopback address (port 0: any free port). */
    public ApiStub(Path dir, int port) throws IOException {
        this.dir = dir;
        String table = null;
        String[] columns = null;
        for (String line : Files.readAllLines(dir.resolve("data.txt"), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[")) {
                table = line.substring(1, line.indexOf(']'));
                tables.put(table, new ArrayList<>());
                columns = null;
            } else if (columns == null) {
                columns = line.split("\\|", -1);
            } else {
                String[] values = line.split("\\|", -1);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < columns.length; i++) {
                    row.put(columns[i], values[i]);
                }
                tables.get(table).add(row);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/findme/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/findme/".length());
        int status = 200;
        byte[] body;
        if (path.startsWith("uploads/")) {
            Path file = dir.resolve("uploads").resolve(Paths.get(path).getFileName());
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(file.toString()));
            } else {
                status = 404;
                body = new byte[0];
            }
        } else {
            Map<String, String> form = new LinkedHashMap<>();
            String query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String json = answer(path, form);
            if (json == null) {
                // A known category without children, or a call the API does not have.
                status = 404;
                json = "{\"success\":false}";
            }
            body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The JSON answer to one API call, or null for a 404. */
    private synchronized String answer(String call, Map<String, String> form) {
        String id = form.get("id");
        String catid = form.get("catid");
        switch (call) {
            case "user_login": {
                List<Map<String, String>> users = where("users", "username", form.get("username"), "password", form.get("password"));
                return users.isEmpty() ? "{\"status\":\"false\"}" : loggedIn(users.get(0));
            }
            case "user_register": {
                if (!where("users", "username", form.get("username")).isEmpty()) {
                    return "{\"status\":\"false\"}";
                }
                Map<String, String> user = new LinkedHashMap<>();
                user.put("user_id", String.valueOf(tables.get("users").size() + 1));
                user.put("username", form.get("username"));
                user.put("password", form.get("password"));
                tables.get("users").add(user);
                return loggedIn(user);
            }
            case "business_categories": {
                if (where("categories", "cat_id", catid).isEmpty()) {
                    return list(List.of());
                }
                List<Map<String, String>> children = where("categories", "cat_parent", catid);
                return children.isEmpty() ? null : list(children);
            }
            case "get_sliderimages":
                return list(where("main_slides", "mslide_catid", id));
            case "business_list":
                return list(where("businesses", "business_catid", catid));
            case "business_detail":
                return record(where("businesses", "business_id", id), catid, id);
            case "business_images":
                return list(where("slides", "slide_catid", catid, "slide_parentid", id));
            case "get_branches":
                return list(where("branches", "bran_catid", catid, "bran_parentid", id));
            case "bank_list":
                return list(where("banks", "bank_catid", catid));
            case "bank_detail":
                return record(where("banks", "bank_id", id, "bank_catid", catid), catid, id);
            default:
                return null;
        }
    }

    /** The rows of table whose columns hold the given values (column, value, column, value...). */
    private List<Map<String, String>> where(String table, String... columnValues) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : tables.get(table)) {
            boolean matches = true;
            for (int i = 0; i < columnValues.length; i += 2) {
                matches &= row.get(columnValues[i]).equals(columnValues[i + 1]);
            }
            if (matches) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static String loggedIn(Map<String, String> user) {
        return "{\"status\":\"true\",\"user_id\":" + quote(user.get("user_id")) + "}";
    }

    private static String list(List<Map<String, String>> rows) {
        if (rows.isEmpty()) {
            return "{\"success\":false}";
        }
        StringBuilder json = new StringBuilder("{\"success\":true,\"data\":[");
        for (int i = 0; i < rows.size(); i++) {
            json.append(i > 0 ? "," : "").append(object(rows.get(i)));
        }
        return json.append("]}").toString();
    }

    /** The first row, with the offer of its owner (kind catid, id) when it has one. */
    private String record(List<Map<String, String>> rows, String catid, String id) {
        if (rows.isEmpty()) {
            return "{\"success\":false}";
        }
        Map<String, String> row = new LinkedHashMap<>(rows.get(0));
        for (Map<String, String> offer : where("offers", "offer_catid", catid, "offer_parentid", id)) {
            row.putAll(offer);
        }
        return "{\"success\":true,\"data\":" + object(row) + "}";
    }

    private static String object(Map<String, String> row) {
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> field : row.entrySet()) {
            json.append(json.length() > 1 ? "," : "").append(quote(field.getKey())).append(':').append(quote(field.getValue()));
        }
        return json.append('}').toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
