/*
 * Stand-in for the remote settings server that WelcomeActivity asks on later launches (that
 * server can't be had here). It serves one settings file, {"name": url, "code": type}, to every
 * GET on 127.0.0.1. Run: java stubs/settings/SettingsServer.java stubs/settings/settings.json 8089
 * and start the app with -Dydzs.settings.url=http://127.0.0.1:8089/
 */
package settings;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class SettingsServer {
    private SettingsServer() {
    }

    /** Starts serving [file] on 127.0.0.1:[port] (0 picks a free port); the file is read per request. */
    public static HttpServer start(Path file, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("settings on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
