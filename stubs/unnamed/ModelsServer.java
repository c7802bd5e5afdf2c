package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the models server, https://models.example: it serves the scanner model manifest
 * (/ingest/models/android-scanner-manifest.json) and the model files under /ingest/models/ from a folder on
 * this machine, each path answered with the named file's bytes, or 404 when the folder has no such file. start
 * points models.example at it (LocalHosts), so the code's URLs and their checks stay as they are.
 */
public final class ModelsServer {
    public final File folder;
    public final HttpServer server;

    public ModelsServer(File folder) throws IOException {
        this.folder = folder;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/ingest/models/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/ingest/models/".length());
            File file = new File(folder, name);
            // Only files directly in the folder are served, as the server holds one flat folder.
            if (!exchange.getRequestMethod().equals("GET") || name.contains("/") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        this.server.start();
    }

    /** Serves folder and points models.example at it. */
    public static ModelsServer start(File folder) throws IOException {
        ModelsServer models = new ModelsServer(folder);
        LocalHosts.point("models.example", models.server.getAddress().getPort());
        return models;
    }

    public void stop() {
        server.stop(0);
    }
}
