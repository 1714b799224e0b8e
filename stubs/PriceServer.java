// Stand-in for the price API, which can't be reached here: a small local server for runs of the app.
// It answers GET /api/v1/gold/price with the JSON that the named file holds, read again on every
// request, so the price can be changed (or broken) while the app runs; a missing file gives 503.
//   java stubs/PriceServer.java PORT FILE
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class PriceServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path file = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/gold/price", exchange -> {
            int status = 200;
            byte[] body;
            if (!"GET".equals(exchange.getRequestMethod())) {
                status = 405;
                body = new byte[0];
            } else if (Files.isReadable(file)) {
                body = Files.readAllBytes(file);
            } else {
                status = 503;
                body = new byte[0];
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("price stand-in on http://127.0.0.1:" + port + "/api/v1/gold/price serving " + file);
    }
}
