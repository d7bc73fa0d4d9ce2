// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One HTTP/1.1 request, read leniently: the app's URLs come raw (spaces, quotes, brackets), so the
 * target is everything between the first space and the last " HTTP/1.". Also reads the fields and
 * the file of a multipart/form-data body.
 */
public final class HttpRequest {

    private static final Pattern FIELD_NAME = Pattern.compile("name=\"([^\"]*)\"");

    final String method;
    final String target;
    /** The path without its leading '/', decoded. */
    final String path;
    /** The query's non-empty params, decoded; a bare {@code ?[...]} query is given as "args". */
    final Map<String, String> params = new HashMap<>();
    /** Header names in lower case. */
    final Map<String, String> headers = new HashMap<>();
    final byte[] body;
    final boolean keepAlive;
    /** The non-empty fields of a multipart body. */
    final Map<String, String> form = new HashMap<>();
    /** The bytes of a multipart body's file part, or null. */
    byte[] file;

    private HttpRequest(String line, InputStream in) throws IOException {
        int space = line.indexOf(' ');
        int version = line.lastIndexOf(" HTTP/1.");
        method = line.substring(0, space);
        target = line.substring(space + 1, version > space ? version : line.length());
        for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
            int colon = header.indexOf(':');
            headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
        }
        body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
        keepAlive = !line.endsWith("HTTP/1.0") && !"close".equalsIgnoreCase(headers.get("connection"));
        int question = target.indexOf('?');
        path = decode(question < 0 ? target : target.substring(0, question)).replaceFirst("^/+", "");
        readQuery(question < 0 ? "" : target.substring(question + 1));
        readMultipart();
    }

    /** The next request on a connection, or null when the client has closed it. */
    static HttpRequest read(InputStream in) throws IOException {
        String line = readLine(in);
        while (line != null && line.isEmpty()) {
            line = readLine(in);
        }
        return line == null ? null : new HttpRequest(new String(line.getBytes(ISO_8859_1), UTF_8), in);
    }

    /** A param from the query or else from a multipart body, or null. */
    String param(String name) {
        return params.getOrDefault(name, form.get(name));
    }

    /** A param parsed by PyLiteral; a missing one is an error. */
    Object literal(String name) {
        if (param(name) == null) {
            throw new IllegalArgumentException("missing param " + name);
        }
        return PyLiteral.parse(param(name));
    }

    /** The token of an {@code Authorization: Bearer <token>} header, or null. */
    String bearer() {
        String authorization = headers.getOrDefault("authorization", "");
        return authorization.regionMatches(true, 0, "Bearer ", 0, 7) ? authorization.substring(7).trim() : null;
    }

    private void readQuery(String query) {
        if (query.startsWith("[") || query.startsWith("%5B")) {
            params.put("args", decode(query));
            return;
        }
        // Text the app URL-encodes (its single-quoted write values) has '+' for a space; text it sends raw keeps its
        // spaces, and a '+' there is a plus (phone numbers). So '+' is a space in a query with no raw space and no '"'.
        boolean formEncoded = !query.contains(" ") && !query.contains("\"");
        for (String part : query.split("&(?=[A-Za-z_]+=)")) {
            int equals = part.indexOf('=');
            String raw = equals < 0 ? "" : part.substring(equals + 1);
            String value = decode(formEncoded ? raw.replace('+', ' ') : raw);
            if (!value.isEmpty()) {
                params.put(part.substring(0, equals), value);
            }
        }
    }

    private void readMultipart() {
        String type = headers.getOrDefault("content-type", "");
        int boundary = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || boundary < 0) {
            return;
        }
        String text = new String(body, ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + type.substring(boundary + 9).split(";")[0].replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = FIELD_NAME.matcher(head);
            if (head.contains("filename=")) {
                file = content.getBytes(ISO_8859_1);
            } else if (name.find() && !content.isEmpty()) {
                form.put(name.group(1), new String(content.getBytes(ISO_8859_1), UTF_8));
            }
        }
    }

    /** Decodes %XX sequences as UTF-8; '+' stays a plus, since raw values such as phone numbers hold it. */
    static String decode(String text) {
        if (text.indexOf('%') < 0) {
            return text;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '%' && i + 2 < text.length() && Character.digit(text.charAt(i + 1), 16) >= 0 && Character.digit(text.charAt(i + 2), 16) >= 0) {
                bytes.write(Integer.parseInt(text.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                int codePoint = text.codePointAt(i);
                bytes.writeBytes(Character.toString(codePoint).getBytes(UTF_8));
                i += Character.charCount(codePoint) - 1;
            }
        }
        return bytes.toString(UTF_8);
    }

    /** A line up to CRLF (or LF) as ISO-8859-1 text, or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                return line.size() == 0 ? null : line.toString(ISO_8859_1);
            }
            line.write(b);
        }
        return line.toString(ISO_8859_1).replaceFirst("\r$", "");
    }
}
