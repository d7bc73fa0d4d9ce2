// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A lenient parser for the Python-ish literals (or JSON) the app puts in its URLs, such as
 * {@code [('id','in',[1,2])]}, {@code ['5']} or {@code {"password":'ab\'c'}}. Lists and tuples give a
 * List, dicts a Map, strings a String, whole numbers an Integer (or Long), other numbers a Double,
 * True/False a Boolean and None (or null) null.
 */
public final class PyLiteral {

    private final String text;
    private int pos;

    private PyLiteral(String text) {
        this.text = text;
    }

    public static Object parse(String text) {
        PyLiteral parser = new PyLiteral(text);
        Object value = parser.value();
        parser.skipSpaces();
        if (parser.pos < text.length()) {
            throw parser.error("unexpected text");
        }
        return value;
    }

    /** A whole number as an Integer (or a Long when it is too big), any other number as a Double. */
    public static Number number(String text) {
        if (text.contains(".") || text.contains("e") || text.contains("E")) {
            return Double.valueOf(text);
        }
        long value = Long.parseLong(text.startsWith("+") ? text.substring(1) : text);
        return value == (int) value ? (Number) (int) value : (Number) value;
    }

    private Object value() {
        skipSpaces();
        if (pos >= text.length()) {
            throw error("value expected");
        }
        char c = text.charAt(pos);
        if (c == '[' || c == '(') {
            return list(c == '[' ? ']' : ')');
        }
        if (c == '{') {
            return dict();
        }
        if (c == '\'' || c == '"') {
            return string(c);
        }
        if (c == '-' || c == '+' || c == '.' || Character.isDigit(c)) {
            int start = pos;
            while (pos < text.length() && "+-.eE0123456789".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            return number(text.substring(start, pos));
        }
        int start = pos;
        while (pos < text.length() && Character.isLetter(text.charAt(pos))) {
            pos++;
        }
        return switch (text.substring(start, pos)) {
            case "True", "true" -> true;
            case "False", "false" -> false;
            case "None", "null" -> null;
            default -> throw error("value expected");
        };
    }

    private List<Object> list(char close) {
        List<Object> list = new ArrayList<>();
        pos++;
        while (!closes(close)) {
            list.add(value());
        }
        return list;
    }

    private Map<String, Object> dict() {
        Map<String, Object> map = new LinkedHashMap<>();
        pos++;
        while (!closes('}')) {
            String key = String.valueOf(value());
            skipSpaces();
            if (pos >= text.length() || text.charAt(pos) != ':') {
                throw error("':' expected");
            }
            pos++;
            map.put(key, value());
        }
        return map;
    }

    /** Skips a comma after an item; true (and steps past it) when the closing bracket comes next. */
    private boolean closes(char close) {
        skipSpaces();
        if (pos < text.length() && text.charAt(pos) == ',') {
            pos++;
            skipSpaces();
        }
        if (pos >= text.length()) {
            throw error("'" + close + "' expected");
        }
        if (text.charAt(pos) == close) {
            pos++;
            return true;
        }
        return false;
    }

    private String string(char quote) {
        StringBuilder out = new StringBuilder();
        pos++;
        while (pos < text.length() && text.charAt(pos) != quote) {
            char c = text.charAt(pos++);
            if (c == '\\' && pos < text.length()) {
                c = text.charAt(pos++);
                switch (c) {
                    case 'n' -> c = '\n';
                    case 'r' -> c = '\r';
                    case 't' -> c = '\t';
                    case 'u' -> {
                        c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
                        pos += 4;
                    }
                    default -> { }
                }
            }
            out.append(c);
        }
        if (pos >= text.length()) {
            throw error("unclosed string");
        }
        pos++;
        return out.toString();
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException(what + " at " + pos + " in " + text);
    }
}
