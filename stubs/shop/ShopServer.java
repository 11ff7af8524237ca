/*
 * Stand-in for the shop server that the app names (https://shop-api.example/), which can't be
 * reached from here. A small HTTP server on 127.0.0.1 that answers every call of the app's
 * ApiService from stubs/shop-data.json, and keeps the customers and order lines it is sent in memory.
 * Point the app at it with the system property shop.api.url (see ApiUtils).
 */
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class ShopServer {
    private final HttpServer server;
    private final JsonObject data;
    /** Every order line it was sent, with the request's fields. */
    public final JsonArray orderLines = new JsonArray();
    private final JsonArray customers = new JsonArray();

    private ShopServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get("stubs/shop-data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the given port (0: any free one). */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Shop server stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        JsonObject answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath().substring(1), p);
        }
        byte[] out = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, Map<String, String> p) {
        JsonArray products = data.getAsJsonArray("products");
        switch (path) {
            case "eco_slides":
                return ok("report", data.get("slides"));
            case "eco_home_categories":
                return ok("report", data.get("categories"));
            case "eco_home_products":
                return ok("report", products);
            case "eco_category_products":
                return ok("report", select(products, o -> o.get("category").getAsString().equalsIgnoreCase(p.get("category"))
                        && contains(o, p.get("filter"))));
            case "eco_product_details": {
                JsonArray found = product(p.get("product_id"));
                return found.size() > 0 ? ok("report", found) : fail("No product with id " + p.get("product_id"));
            }
            case "eco_product_search":
                return ok("report", select(products, o -> contains(o, p.get("query"))));
            case "home_category_products": {
                JsonArray menu = new JsonArray();
                for (JsonElement category : data.getAsJsonArray("categories")) {
                    JsonObject entry = category.deepCopy().getAsJsonObject();
                    String name = entry.get("name").getAsString();
                    entry.add("products", select(products, o -> o.get("category").getAsString().equals(name)));
                    menu.add(entry);
                }
                return ok("menu", menu);
            }
            case "eco_special_offers": {
                JsonArray offers = select(products, o -> o.has("special_price"));
                JsonObject answer = ok("report", offers);
                answer.add("category", select(data.getAsJsonArray("categories"),
                        c -> select(offers, o -> o.get("category").equals(c.get("name"))).size() > 0));
                return answer;
            }
            case "matching_list": {
                JsonArray list = data.getAsJsonArray(p.get("api_name"));
                return list == null ? fail("No list named " + p.get("api_name"))
                        : ok("report", select(list, o -> contains(o, p.get("filter"))));
            }
            case "payment_methods":
                return ok("payments", select(data.getAsJsonArray("payments"), o -> p.get("payment_method").isEmpty()
                        || o.get("method").getAsString().equalsIgnoreCase(p.get("payment_method"))));
            case "voucher_report": {
                JsonArray lines = select(orderLines, o -> o.get("order_no").getAsString().equals(p.get("voucher_no")));
                return lines.size() > 0 ? ok("report", lines) : fail("No order with voucher " + p.get("voucher_no"));
            }
            case "agents":
                return ok("report", data.get("agents"));
            case "eco_customer": {
                JsonObject customer = new JsonObject();
                p.forEach(customer::addProperty);
                customer.addProperty("userid", String.valueOf(1001 + customers.size()));
                customers.add(customer);
                return ok("userid", customer.get("userid"));
            }
            case "eco_order": {
                if (product(p.get("product_id")).size() == 0) {
                    return fail("No product with id " + p.get("product_id"));
                }
                JsonObject line = new JsonObject();
                p.forEach(line::addProperty);
                orderLines.add(line);
                return ok("order_no", line.get("order_no"));
            }
            default:
                return null;
        }
    }

    private JsonArray product(String id) {
        return select(data.getAsJsonArray("products"), o -> o.get("id").getAsString().equals(id));
    }

    /** Whether one of the entry's values holds the text, ignoring case; no text matches all. */
    private static boolean contains(JsonObject entry, String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        return entry.entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive()
                && e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(lower));
    }

    private static JsonArray select(JsonArray from, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        from.forEach(e -> {
            if (test.test(e.getAsJsonObject())) {
                out.add(e);
            }
        });
        return out;
    }

    private static JsonObject ok(String name, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", 0);
        answer.addProperty("error_report", "");
        answer.add(name, value);
        return answer;
    }

    private static JsonObject fail(String report) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", 1);
        answer.addProperty("error_report", report);
        return answer;
    }
}
