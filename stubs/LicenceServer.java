/*
 * Stand-in for the app's activation (licence) server, which cannot be had here.
 * A small HTTP server on 127.0.0.1 that takes the app's activation request (POST of
 * product_code and activation_code) and answers every one with a refusal in JSON:
 * {"success":0,"message":"..."}. It never activates anything.
 * Run: java stubs/LicenceServer.java [port]   (port 0 picks a free one; the port is printed)
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LicenceServer {

    /** Starts the stand-in on 127.0.0.1 at the given port (0: any free port). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean hasCode = form.contains("activation_code=") && !form.contains("activation_code=&")
                    && !form.endsWith("activation_code=");
            String message = hasCode
                    ? "Activation refused: this code is not valid for this device."
                    : "Activation refused: no activation code was sent.";
            byte[] reply = ("{\"success\":0,\"message\":\"" + message + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Licence server stand-in (always refuses) on http://127.0.0.1:"
                + server.getAddress().getPort() + "/od_api.php");
    }
}
