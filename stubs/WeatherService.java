/*
 * Stand-in for the weather service that the launcher's d2.WeatherStore asks (the real one cannot
 * be had here). Run: java stubs/WeatherService.java PORT
 * GET /weather?lat=..&lon=.. answers the current weather computed from the coordinates: colder
 * towards the poles, the kind of weather from the place. GET /icon/<kind>.png serves the icons
 * that the answer names, one solid colour a kind.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class WeatherService {
    static final String[] KINDS = {"Clear", "Clouds", "Rain", "Snow"};
    static final String[] DESCRIPTIONS = {"clear sky", "broken clouds", "light rain", "light snow"};
    static final int[] COLORS = {0xFFC107, 0x90A4AE, 0x1E88E5, 0xE3F2FD};

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/weather", WeatherService::weather);
        server.createContext("/icon/", WeatherService::icon);
        server.start();
        System.out.println("weather service stand-in on http://127.0.0.1:" + args[0]);
    }

    static void weather(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) query.put(kv[0], kv[1]);
        }
        double lat, lon;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "lat and lon are required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int temp = (int) Math.round(35 - Math.abs(lat) * 0.5 + 4 * Math.sin(Math.toRadians(lon)));
        int kind = temp < 0 ? 3 : (int) Math.floorMod(Math.round(lat * 7 + lon * 3), 3L);
        String json = String.format("{\"weather\":[{\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"http://%s/icon/%s.png\"}],"
                        + "\"main\":{\"temp\":%d,\"temp_max\":%d,\"temp_min\":%d}}",
                KINDS[kind], DESCRIPTIONS[kind], exchange.getRequestHeaders().getFirst("Host"), KINDS[kind].toLowerCase(), temp, temp + 3, temp - 4);
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void icon(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/icon/".length()).replace(".png", "");
        for (int i = 0; i < KINDS.length; i++) {
            if (KINDS[i].toLowerCase().equals(name)) {
                BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
                Graphics graphics = image.getGraphics();
                graphics.setColor(new Color(COLORS[i]));
                graphics.fillRect(0, 0, 32, 32);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
                return;
            }
        }
        send(exchange, 404, "text/plain", "no such icon".getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
