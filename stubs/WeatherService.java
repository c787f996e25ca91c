/*
 * Stand-in for the weather service that the launcher's d2.WeatherStore asks (the real one cannot
 * be had here). Run: java stubs/WeatherService.java PORT
 * GET /weather?lat=..&lon=.. answers the current weather computed from the coordinates: colder
 * towards the poles, the kind of weather from the place. GET /forecast?lat=..&lon=.. answers the
 * place's time zone offset (from the longitude) and seven days from today, each computed from the
 * coordinates and the day: its kind, a min and max temperature and a chance of rain.
 * GET /icon/<kind>.png serves the icons that the answers name, one solid colour a kind.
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
        server.createContext("/forecast", WeatherService::forecast);
        server.createContext("/icon/", WeatherService::icon);
        server.start();
        System.out.println("weather service stand-in on http://127.0.0.1:" + args[0]);
    }

    static void weather(HttpExchange exchange) throws IOException {
        double[] place = place(exchange);
        if (place == null) return;
        int temp = temperature(place[0], place[1]);
        int kind = kind(place[0], place[1], temp, 0);
        String json = String.format("{\"weather\":%s,\"main\":{\"temp\":%d,\"temp_max\":%d,\"temp_min\":%d}}",
                conditions(exchange, kind), temp, temp + 3, temp - 4);
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void forecast(HttpExchange exchange) throws IOException {
        double[] place = place(exchange);
        if (place == null) return;
        int offset = (int) Math.round(place[1] / 15) * 3600;
        // noon of the place's today, in seconds since 1970 UTC
        long noon = Math.floorDiv(System.currentTimeMillis() / 1000 + offset, 86400) * 86400 - offset + 12 * 3600;
        StringBuilder days = new StringBuilder();
        for (int day = 0; day < 7; day++) {
            int temp = temperature(place[0], place[1]) + (int) Math.round(3 * Math.sin(day * (place[1] + 1)));
            int kind = kind(place[0], place[1], temp, day);
            int pop = kind == 0 ? 0 : kind * 25 + Math.floorMod(Math.round(place[0]) + day * 7, 20);
            days.append(day == 0 ? "" : ",").append(String.format("{\"dt\":%d,\"weather\":%s,\"temp\":{\"min\":%d,\"max\":%d},\"pop\":%d}",
                    noon + day * 86400L, conditions(exchange, kind), temp - 4, temp + 3, pop));
        }
        String json = String.format("{\"timezone_offset\":%d,\"daily\":[%s]}", offset, days);
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** The asked latitude and longitude, or null after answering 400 when one is missing. */
    static double[] place(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) query.put(kv[0], kv[1]);
        }
        try {
            return new double[]{Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon"))};
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "lat and lon are required".getBytes(StandardCharsets.UTF_8));
            return null;
        }
    }

    static int temperature(double lat, double lon) {
        return (int) Math.round(35 - Math.abs(lat) * 0.5 + 4 * Math.sin(Math.toRadians(lon)));
    }

    static int kind(double lat, double lon, int temp, int day) {
        return temp < 0 ? 3 : (int) Math.floorMod(Math.round(lat * 7 + lon * 3) + day, 3L);
    }

    static String conditions(HttpExchange exchange, int kind) {
        return String.format("[{\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"http://%s/icon/%s.png\"}]",
                KINDS[kind], DESCRIPTIONS[kind], exchange.getRequestHeaders().getFirst("Host"), KINDS[kind].toLowerCase());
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
