// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A small working stand-in for the app's Odoo-style server, over the records of {@code stubs/data}
 * (or the folder named by the system property {@code stub.data}). REST endpoints, which need the
 * Bearer token that login hands out: {@code search_read/<model>}, {@code create/<model>},
 * {@code write/<model>}, {@code unlink/<model>} and {@code call/<model>/<method>}; JSON-RPC
 * endpoints, which need none, are looked up by path, and so are the files uploaded to it ({@code files/<n>.pdf}).
 */
public final class StandInServer {

    private static StandInServer shared;

    private final ServerSocket serverSocket;
    private final Store store;
    private final Map<String, ApiMethod> methods = new HashMap<>();
    private final Map<String, RpcEndpoint> endpoints = new HashMap<>();
    private final Map<String, CreateDefaults> createDefaults = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** Uploaded files by the path the stand-in serves them at. */
    private final Map<String, byte[]> files = new HashMap<>();

    private StandInServer(int port) throws IOException {
        store = new Store(Path.of(System.getProperty("stub.data", "stubs/data")));
        AuthEndpoints.register(endpoints);
        // One line per group of call/<model>/<method> methods or JSON-RPC endpoints, e.g. XxxMethods.register(methods);
        // password recovery
        PasswordEndpoints.register(endpoints, this::log);
        // home
        HomeMethods.register(methods);
        // members
        MemberMethods.register(methods);
        // a member's records
        // postings and ministry
        PostingMethods.register(methods);
        // structure
        StructureMethods.register(methods);
        // houses and institutions
        HouseMethods.register(methods);
        // news, circulars, birthdays, obituary
        NewsMethods.register(methods, createDefaults);
        // calendars
        CalendarMethods.register(methods, createDefaults, store);
        // the rest
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(port));
    }

    /** Runs the stand-in in the foreground on port 8069, or the port given. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8069);
        server.log("stand-in server listening on port " + server.serverSocket.getLocalPort());
        server.serve(false);
    }

    /** The one stand-in of this JVM, started on port 8069 (or -Dstub.port) on daemon threads the first time. */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            try {
                shared = new StandInServer(Integer.getInteger("stub.port", 8069));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Thread thread = new Thread(() -> shared.serve(true), "stand-in server");
            thread.setDaemon(true);
            thread.start();
        }
        return shared;
    }

    /** Reloads every data file and forgets tokens, codes, uploaded files and the log. */
    public void reset() {
        synchronized (store) {
            store.load();
            files.clear();
            log.clear();
        }
    }

    /** The live records of a model. */
    public List<Map<String, Object>> records(String model) {
        return store.records(model);
    }

    /** The lines logged so far (one per request). */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[stand-in] " + line);
    }

    private void serve(boolean daemon) {
        while (true) {
            try {
                Socket socket = serverSocket.accept();
                Thread thread = new Thread(() -> connection(socket), "stand-in connection");
                thread.setDaemon(daemon);
                thread.start();
            } catch (IOException e) {
                log("accept failed: " + e);
            }
        }
    }

    /** Answers the requests of one keep-alive connection in turn. */
    private void connection(Socket socket) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            for (HttpRequest request = HttpRequest.read(in); request != null; request = request.keepAlive ? HttpRequest.read(in) : null) {
                Answer answer;
                synchronized (store) {
                    answer = answer(request);
                    log(request.method + " " + request.target + " -> " + answer.code + " " + answer.body.substring(0, Math.min(answer.body.length(), 300)));
                }
                byte[] body = answer.file != null ? answer.file : answer.body.getBytes(UTF_8);
                out.write(("HTTP/1.1 " + answer.code + (answer.code == 200 ? " OK" : answer.code == 401 ? " Unauthorized" : " Not Found")
                        + "\r\nContent-Type: " + (answer.file != null ? "application/pdf" : "application/json; charset=utf-8") + "\r\nContent-Length: " + body.length
                        + "\r\nConnection: " + (request.keepAlive ? "keep-alive" : "close") + "\r\n\r\n").getBytes(UTF_8));
                out.write(body);
                out.flush();
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private Answer answer(HttpRequest request) {
        if (files.containsKey(request.path)) {
            return new Answer(200, "file " + request.path, files.get(request.path));
        }
        RpcEndpoint endpoint = endpoints.get(request.path);
        if (endpoint != null) {
            return new Answer(200, Json.write(rpc(endpoint, request)));
        }
        String[] parts = request.path.split("/");
        if (parts.length < 2 || !List.of("search_read", "create", "write", "unlink", "call").contains(parts[0])) {
            return new Answer(404, error("unknown endpoint " + request.path));
        }
        Map<String, Object> user = store.user(request.bearer());
        if (user == null) {
            return new Answer(401, error("unauthorised: missing or unknown token"));
        }
        try {
            Object data = switch (parts[0]) {
                case "search_read" -> Search.searchRead(store, parts[1], owned(parts[1], user, request, parts.length > 2 ? withId(request.params, parts[2]) : request.params));
                case "create" -> create(parts[1], user, request);
                case "write" -> write(parts[1], request);
                case "unlink" -> unlink(parts[1], request);
                default -> call(parts[1] + "/" + (parts.length > 2 ? parts[2] : ""), user, request);
            };
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "success");
            // the record screens read a message on create, write and unlink as well as the status
            answer.put("message", switch (parts[0]) { case "create" -> "Record created"; case "write" -> "Record updated"; case "unlink" -> "Record deleted"; default -> "Success"; });
            answer.put("data", data);
            if (parts[0].equals("search_read")) {
                answer.put("is_final", Search.isFinal(store, parts[1], request.params));
            }
            return new Answer(200, Json.write(answer));
        } catch (RuntimeException e) {
            return new Answer(200, error(String.valueOf(e.getMessage())));
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> rpc(RpcEndpoint endpoint, HttpRequest request) {
        Object body = request.body.length > 0 ? Json.parse(new String(request.body, UTF_8)) : Map.of();
        Object params = body instanceof Map<?, ?> map ? map.get("params") : null;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("jsonrpc", "2.0");
        answer.put("id", body instanceof Map<?, ?> map ? map.get("id") : null);
        answer.put("result", endpoint.call(new RpcEndpoint.Context(store, params instanceof Map ? (Map<String, Object>) params : Map.of(), request.bearer())));
        return answer;
    }

    @SuppressWarnings("unchecked")
    private int create(String model, Map<String, Object> user, HttpRequest request) {
        Map<String, Object> values = new LinkedHashMap<>((Map<String, Object>) request.literal("values"));
        if (createDefaults.containsKey(model)) {
            createDefaults.get(model).fill(user, values);
        }
        if (request.file != null) {
            values.put("attachment", upload(request));
        }
        if (request.param("args") != null) {
            // create with args (the calendars'): args[0] is the value of the creating user's key, whose record it is
            values.put("owner_key", user.get("user_key"));
            values.put("owner_id", Store.asInt(((List<?>) request.literal("args")).get(0)));
        }
        return store.create(model, values);
    }

    @SuppressWarnings("unchecked")
    private boolean write(String model, HttpRequest request) {
        Map<String, Object> values = new LinkedHashMap<>((Map<String, Object>) request.literal("values"));
        if (request.file != null) {
            values.put("attachment", upload(request));
        }
        for (Map<String, Object> record : existing(model, request)) {
            record.putAll(values);
        }
        return true;
    }

    /** Keeps an uploaded file (the app's are PDFs) and returns the address, on the host the app reached, that serves it. */
    private String upload(HttpRequest request) {
        String path = "files/" + (files.size() + 1) + ".pdf";
        files.put(path, request.file);
        return "http://" + request.headers.get("host") + "/" + path;
    }

    private boolean unlink(String model, HttpRequest request) {
        store.records(model).removeAll(existing(model, request));
        return true;
    }

    /** The records named by the {@code ids} param; an unknown id is an error. */
    private List<Map<String, Object>> existing(String model, HttpRequest request) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Object id : (List<?>) request.literal("ids")) {
            Map<String, Object> record = store.find(model, Store.asInt(id));
            if (record == null) {
                throw new IllegalArgumentException("Record does not exist or has been deleted: " + model + "(" + id + ")");
            }
            records.add(record);
        }
        return records;
    }

    @SuppressWarnings("unchecked")
    private Object call(String key, Map<String, Object> user, HttpRequest request) {
        ApiMethod method = methods.get(key);
        if (method == null) {
            throw new IllegalArgumentException("unknown method " + key);
        }
        Object args = request.param("args") == null ? List.of() : request.literal("args");
        return method.call(new ApiMethod.Context(store, user, args instanceof List ? (List<Object>) args : List.of(args), request.params));
    }

    /** search_read/<model>/<id> reads that one record: the id joins the domain. */
    private static Map<String, String> withId(Map<String, String> params, String id) {
        Map<String, String> withId = new HashMap<>(params);
        String domain = params.getOrDefault("domain", "[]").trim();
        withId.put("domain", "[('id', '=', " + Integer.parseInt(id.trim()) + ")" + (domain.equals("[]") ? "]" : ", " + domain.substring(1)));
        return withId;
    }

    /**
     * search_read with args (the calendars') reads the records of the caller's scope: those owned under
     * the user's key by args[0], or under another key by the value the user's record holds for it (the
     * user's house, province, congregation). Their ids join the domain.
     */
    private Map<String, String> owned(String model, Map<String, Object> user, HttpRequest request, Map<String, String> params) {
        if (request.param("args") == null) {
            return params;
        }
        Object value = ((List<?>) request.literal("args")).get(0);
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> record : store.records(model)) {
            Object key = record.get("owner_key");
            int owner = Store.asInt(record.get("owner_id"));
            if (owner != 0 && Store.asInt(user.get("user_key").equals(key) ? value : user.get(key)) == owner) {
                ids.add(record.get("id"));
            }
        }
        Map<String, String> owned = new HashMap<>(params);
        String domain = params.getOrDefault("domain", "[]").trim();
        owned.put("domain", "[('id', 'in', " + ids + ")" + (domain.equals("[]") ? "]" : ", " + domain.substring(1)));
        return owned;
    }

    private static String error(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "error");
        answer.put("message", message);
        return Json.write(answer);
    }

    /** An answer's JSON body, or the bytes of a served file. */
    private record Answer(int code, String body, byte[] file) {
        Answer(int code, String body) {
            this(code, body, null);
        }
    }
}
