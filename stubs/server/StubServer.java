// Stand-in for the backend, trade and chat servers (data in backend.json); not the real servers.
import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves three loopback ports, 8080, 8081 and 8082 unless given as arguments. HTTP replies come
 * from the paths table of backend.json, which is reread on every request, and /api/login is
 * checked against its accounts. Each trade connection gets one envelope per JSON line: an open
 * takes the asked price or the listed price, and a close computes profit as the price difference
 * times Volume over 100, negated for Command 1. Every line typed on standard input goes to all
 * chat connections, and any that fails to write is dropped.
 */
public class StubServer {
    static final List<PrintWriter> chats = new CopyOnWriteArrayList<>();
    static int nextId = 1001;

    public static void main(String[] a) throws Exception {
        int[] port = {8080, 8081, 8082};
        for (int i = 0; i < a.length; i++) {
            port[i] = Integer.parseInt(a[i]);
        }
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        HttpServer hs = HttpServer.create(new InetSocketAddress(lo, port[0]), 0);
        hs.createContext("/", StubServer::http);
        hs.start();
        ServerSocket ts = new ServerSocket(port[1], 50, lo);
        ServerSocket cs = new ServerSocket(port[2], 50, lo);
        new Thread(() -> accept(ts, true)).start();
        new Thread(() -> accept(cs, false)).start();
        System.out.println("Stub servers: HTTP " + port[0] + ", trade " + port[1] + ", chat " + port[2]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            for (PrintWriter w : chats) {
                w.println(line);
                if (w.checkError()) {
                    chats.remove(w);
                }
            }
        }
    }

    static JsonObject load() throws IOException {
        return JsonParser.parseString(Files.readString(Paths.get("stubs/server/backend.json"))).getAsJsonObject();
    }

    static JsonObject envelope(boolean ok, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", ok);
        o.addProperty("Message", msg);
        o.add("Data", data);
        return o;
    }

    static void http(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        if (ex.getRequestMethod().equals("POST")) {
            System.out.println("POST " + path + " " + body);
        }
        JsonObject db = load();
        JsonElement reply = db.getAsJsonObject("paths").get(path);
        if (path.equals("/api/login")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            JsonObject acc = db.getAsJsonObject("accounts").getAsJsonObject(req.get("account").getAsString());
            boolean ok = acc != null && acc.get("password").equals(req.get("password"));
            JsonObject data = null;
            if (ok) {
                data = new JsonObject();
                copy(acc, data, "Balance", "IsReal");
            }
            reply = envelope(ok, ok ? "" : "账号或密码错误", data);
        }
        if (reply == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            byte[] out = reply.toString().getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    static void accept(ServerSocket ss, boolean trade) {
        try {
            while (true) {
                Socket s = ss.accept();
                if (trade) {
                    new Thread(() -> trade(s)).start();
                } else {
                    chats.add(writer(s));
                }
            }
        } catch (IOException e) {
            // socket closed
        }
    }

    static void trade(Socket s) {
        try (s; BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8));
             PrintWriter out = writer(s)) {
            for (String line; (line = in.readLine()) != null; ) {
                System.out.println("trade " + line);
                out.println(order(line));
            }
        } catch (IOException e) {
            // client gone
        }
    }

    static PrintWriter writer(Socket s) throws IOException {
        return new PrintWriter(new OutputStreamWriter(s.getOutputStream(), UTF_8), true);
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            to.add(k, from.get(k));
        }
    }

    static synchronized JsonObject order(String line) {
        try {
            JsonObject r = JsonParser.parseString(line).getAsJsonObject();
            String type = r.get("Type").getAsString();
            JsonObject prices = load().getAsJsonObject("prices");
            String sym = r.get("Symbol").getAsString();
            double price = (prices.has(sym) ? prices.get(sym) : prices.get("default")).getAsDouble();
            String now = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").format(LocalDateTime.now());
            JsonObject o = new JsonObject();
            if (type.equals("open")) {
                double asked = r.has("Price") ? r.get("Price").getAsDouble() : 0;
                o.addProperty("OrderId", String.valueOf(nextId++));
                copy(r, o, "Command", "Volume", "Symbol");
                o.addProperty("OpenPrice", asked > 0 ? asked : price);
                o.addProperty("OpenTime", now);
                o.addProperty("Profit", 0);
            } else if (type.equals("close")) {
                copy(r, o, "OrderId", "Command", "Volume", "Symbol", "OpenPrice", "OpenTime");
                double profit = (price - r.get("OpenPrice").getAsDouble()) * r.get("Volume").getAsDouble() / 100;
                o.addProperty("ClosePrice", price);
                o.addProperty("CloseTime", now);
                o.addProperty("Profit", r.get("Command").getAsInt() == 1 ? -profit : profit);
            } else {
                throw new IllegalArgumentException(type);
            }
            JsonArray data = new JsonArray();
            data.add(o);
            return envelope(true, "", data);
        } catch (Exception e) {
            return envelope(false, "unknown request", null);
        }
    }
}
