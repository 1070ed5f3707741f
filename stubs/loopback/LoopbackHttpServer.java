// Stand-in for the app's HTTP hosts (catalogue proxy, VOD backend, football site, image hosts),
// which cannot be reached here: serves the files of a data folder on 127.0.0.1. The first path
// segment names the host, so http://127.0.0.1:PORT/vod.catalog.example/api/catalog/search/multi
// answers with DATA/vod.catalog.example/api/catalog/search/multi (or search/multi?QUERY where that
// file is there, QUERY as the request sends it; a folder answers with its index.json). A run
// points each host setting, e.g. -Dquavelio.catalog.url=http://127.0.0.1:PORT/vod.catalog.example/api/catalog/, at it.
package loopback;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class LoopbackHttpServer {
    private LoopbackHttpServer() {}

    /** Starts serving dataDir on 127.0.0.1:port (0 picks a free port) and returns the server. */
    public static HttpServer start(Path dataDir, int port) throws IOException {
        Path root = dataDir.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            String query = exchange.getRequestURI().getRawQuery();
            Path withQuery = file.resolveSibling(file.getFileName() + "?" + query);
            if (query != null && Files.isRegularFile(withQuery)) file = withQuery;
            if (Files.isDirectory(file)) file = file.resolve("index.json");
            boolean found = file.startsWith(root) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : new byte[0];
            String name = file.getFileName() == null ? "" : file.getFileName().toString();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                    : name.endsWith(".png") ? "image/png" : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                    : "application/octet-stream");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Arguments: the data folder and the port. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
