// Stand-in for the Clash engine's REST controller. It listens on the external-controller address of
// the config file, checks "Authorization: Bearer <secret>", and answers PUT /configs (reload the
// file) and GET /proxies/{name}/delay (time of a TCP connect to that proxy, as {"delay":ms}). It
// writes the engine's log where the app's log upload reads it (LogPaths.extraLogPath).
package com.github.kr328.clash.service;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.snakeyaml.engine.v2.api.Load;
import org.snakeyaml.engine.v2.api.LoadSettings;

public class ClashRestController {
    /** Test hook: the last delay answered for each proxy name (ms). */
    public static final Map<String, Long> delays = new java.util.concurrent.ConcurrentHashMap<>();
    private final File configFile;
    private volatile Map<String, Object> config;
    private ServerSocket server;
    private Thread thread;

    public ClashRestController(File configFile) {
        this.configFile = configFile;
    }

    public void start() {
        reload();
        Object address = config == null ? null : config.get("external-controller");
        if (address == null) return;
        String[] parts = address.toString().split(":");
        try {
            server = new ServerSocket();
            // Only the port of the external-controller address is used, and the socket always
            // binds to loopback; Clash binds the host given in the address too.
            server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(parts[parts.length - 1])));
        } catch (IOException e) {
            server = null;
            return;
        }
        log("INFO", "RESTful API listening at: " + address);
        thread = new Thread(this::serve, "clash-controller");
        thread.start();
    }

    public void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
    }

    private void reload() {
        try {
            config = (Map<String, Object>) new Load(LoadSettings.builder().build())
                .loadFromString(new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8));
            log("INFO", "Configuration loaded: " + configFile);
        } catch (IOException | RuntimeException e) {
            config = null;
            log("ERROR", "Parse config error: " + e);
        }
    }

    private static synchronized void log(String level, String message) {
        File file = new File(logs.LogPaths.extraLogPath);
        file.getParentFile().mkdirs();
        try (java.io.Writer out = new java.io.FileWriter(file, true)) {
            out.write(java.time.LocalDateTime.now() + " " + level + " " + message + "\n");
        } catch (IOException ignored) {
        }
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                handle(socket);
            } catch (IOException ignored) {
            }
        }
    }

    private void handle(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String line = in.readLine();
        if (line == null) return;
        String[] request = line.split(" ");
        String auth = null;
        int length = 0;
        for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            String lower = header.toLowerCase();
            if (lower.startsWith("authorization:")) auth = header.substring(14).trim();
            if (lower.startsWith("content-length:")) length = Integer.parseInt(header.substring(15).trim());
        }
        for (int i = 0; i < length; i++) in.read();
        String secret = config == null ? null : String.valueOf(config.get("secret"));
        if (secret != null && !("Bearer " + secret).equals(auth)) {
            reply(socket, 401, "{\"message\":\"Unauthorized\"}");
            return;
        }
        String path = request[1];
        String query = "";
        int q = path.indexOf('?');
        if (q >= 0) {
            query = path.substring(q + 1);
            path = path.substring(0, q);
        }
        if ("PUT".equals(request[0]) && path.equals("/configs")) {
            // Any request body is skipped unread and the same config file is loaded again; Clash
            // reads a path or an inline payload from the body and falls back to its default file
            // only when both are empty.
            reload();
            reply(socket, 204, "");
        } else if ("GET".equals(request[0]) && path.startsWith("/proxies/") && path.endsWith("/delay")) {
            String name = URLDecoder.decode(path.substring(9, path.length() - 6), "UTF-8");
            int timeout = 5000;
            for (String pair : query.split("&")) {
                // Clash also requires a url parameter and answers 400 without it, then times an
                // HTTP request to that url through the proxy; this stub ignores url and times only
                // a TCP connect to the proxy's server and port.
                if (pair.startsWith("timeout=")) timeout = Integer.parseInt(pair.substring(8));
            }
            Map<String, Object> proxy = findProxy(name);
            if (proxy == null) {
                reply(socket, 404, "{\"message\":\"Resource not found\"}");
                return;
            }
            long begin = System.currentTimeMillis();
            try (Socket probe = new Socket()) {
                probe.connect(new InetSocketAddress(String.valueOf(proxy.get("server")),
                                                    Integer.parseInt(String.valueOf(proxy.get("port")))), timeout);
                long delay = System.currentTimeMillis() - begin;
                delays.put(name, delay);
                reply(socket, 200, "{\"delay\":" + delay + "}");
            } catch (IOException | RuntimeException e) {
                reply(socket, 504, "{\"message\":\"Timeout\"}");
            }
        } else {
            reply(socket, 404, "{\"message\":\"Resource not found\"}");
        }
    }

    private Map<String, Object> findProxy(String name) {
        Object proxies = config == null ? null : config.get("proxies");
        if (!(proxies instanceof List)) return null;
        for (Object each : (List) proxies) {
            if (each instanceof Map && name.equals(String.valueOf(((Map) each).get("name")))) {
                return (Map<String, Object>) each;
            }
        }
        return null;
    }

    private static void reply(Socket socket, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + code + " X\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                   + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }
}
