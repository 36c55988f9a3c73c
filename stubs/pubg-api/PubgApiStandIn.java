/*
 * Stand-in for the PUBG web API (a game's server) and for the Xbox gamertag search site, neither
 * of which can be reached here. It is not the real service: it answers the few requests the app
 * makes from the JSON files in stubs/pubg-api/data, in the API's JSON:API form.
 *
 * Start it from the repository root:  java stubs/pubg-api/PubgApiStandIn.java 8080
 * then point the app at it with -Dpubg.api.url=http://127.0.0.1:8080/shards/
 * and -Dgamertag.url=http://127.0.0.1:8080/search/
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PubgApiStandIn {

    private static final Pattern NAME = Pattern.compile("\"name\":\\s*\"([^\"]*)\"");
    private static final Pattern SHARDS = Pattern.compile("/shards/([^/]+)/(players|seasons|matches)(?:/([^/]+))?(?:/seasons/([^/]+))?");

    private final Path data;
    private final String self;

    private PubgApiStandIn(Path data, String self) {
        this.data = data;
        this.self = self;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Paths.get("stubs/pubg-api/data"));
        System.out.println("PUBG API stand-in: http://127.0.0.1:" + server.getAddress().getPort() + "/shards/");
    }

    /** Serves the data folder on the loopback address; port 0 picks a free one. */
    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PubgApiStandIn api = new PubgApiStandIn(data, "http://127.0.0.1:" + server.getAddress().getPort());
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    /**
     * Neither the request method nor any API key header is checked, so every request is served,
     * unlike the PUBG API, which answers a request lacking a valid key with 401.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher shards = SHARDS.matcher(path);
        try {
            if (path.startsWith("/search/")) {
                searchGamertag(exchange, path.substring("/search/".length()));
            } else if (path.startsWith("/telemetry/")) {
                sendFile(exchange, data.resolve("telemetry").resolve(path.substring("/telemetry/".length())));
            } else if (shards.matches()) {
                String shard = shards.group(1);
                if (shards.group(2).equals("seasons")) {
                    // Every shard gets the same seasons.json, whereas the PUBG API lists the
                    // seasons of the requested platform shard.
                    sendFile(exchange, data.resolve("seasons.json"));
                } else if (shards.group(2).equals("matches") && shards.group(3) != null) {
                    sendFile(exchange, data.resolve("matches").resolve(shards.group(3) + ".json"));
                } else if (shards.group(3) == null) {
                    findPlayers(exchange, shard, query(exchange, "filter[playerNames]"));
                } else if (shards.group(4) != null) {
                    sendFile(exchange, data.resolve("stats").resolve(shards.group(3)).resolve(shards.group(4) + ".json"));
                } else {
                    notFound(exchange);
                }
            } else {
                notFound(exchange);
            }
        } finally {
            exchange.close();
        }
    }

    private void findPlayers(HttpExchange exchange, String shard, String names) throws IOException {
        List<String> found = new ArrayList<>();
        if (names != null) {
            // Any number of comma-separated names is accepted, unlike the PUBG API, which allows
            // at most ten per filter[playerNames] request.
            for (String name : names.split(",")) {
                for (String player : players(data.resolve(shard).resolve("players"))) {
                    if (name.equals(nameOf(player))) found.add(player);
                }
            }
        }
        if (found.isEmpty()) {
            notFound(exchange);
        } else {
            send(exchange, 200, "application/vnd.api+json", "{\"data\":[" + String.join(",", found) + "],\"links\":{\"self\":\"\"},\"meta\":{}}");
        }
    }

    /** The search page names the Xbox player whose gamertag matches, hyphens read as spaces. */
    private void searchGamertag(HttpExchange exchange, String gamertag) throws IOException {
        String wanted = gamertag.replace('-', ' ');
        try (DirectoryStream<Path> shardDirs = Files.newDirectoryStream(data, "xbox-*")) {
            for (Path shard : shardDirs) {
                for (String player : players(shard.resolve("players"))) {
                    String name = nameOf(player);
                    if (wanted.equalsIgnoreCase(name)) {
                        send(exchange, 200, "text/html", "<html><body>\n<div class=\"profile\">\n<h2 class=\"tierGamertag\">"
                                + name + "</h2>\n</div>\n</body></html>\n");
                        return;
                    }
                }
            }
        }
        send(exchange, 404, "text/html", "<html><body><h1>Gamertag not found</h1></body></html>\n");
    }

    private static List<String> players(Path dir) throws IOException {
        List<String> players = new ArrayList<>();
        if (!Files.isDirectory(dir)) return players;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path file : files) players.add(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        }
        return players;
    }

    private static String nameOf(String player) {
        Matcher matcher = NAME.matcher(player);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String query(HttpExchange exchange, String key) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private void sendFile(HttpExchange exchange, Path file) throws IOException {
        if (!Files.isRegularFile(file)) {
            notFound(exchange);
            return;
        }
        String body = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{{server}}", self);
        send(exchange, 200, "application/vnd.api+json", body);
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "application/vnd.api+json",
                "{\"errors\":[{\"title\":\"Not Found\",\"detail\":\"No data matches " + exchange.getRequestURI().getPath() + "\"}]}");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
