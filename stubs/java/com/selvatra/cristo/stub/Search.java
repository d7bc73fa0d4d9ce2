// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Odoo's search_read over the store: domain, fields, order, limit and offset. */
public final class Search {

    private Search() {
    }

    /** search_read with the request's params {@code domain}, {@code fields}, {@code order}, {@code limit} and {@code offset}. */
    public static List<Map<String, Object>> searchRead(Store store, String model, Map<String, String> params) {
        List<?> domain = params.containsKey("domain") ? (List<?>) PyLiteral.parse(params.get("domain")) : List.of();
        List<Map<String, Object>> found = filter(store, model, domain);
        if (params.containsKey("order")) {
            found.sort(order(store, params.get("order")));
        }
        int offset = params.containsKey("offset") ? Integer.parseInt(params.get("offset").trim()) : 0;
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit").trim()) : found.size();
        List<?> fields = params.containsKey("fields") ? (List<?>) PyLiteral.parse(params.get("fields")) : null;
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> record : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
            data.add(read(store, record, fields));
        }
        return data;
    }

    /** Whether the page that search_read answers with these params is the last: no match lies beyond it. */
    public static boolean isFinal(Store store, String model, Map<String, String> params) {
        List<?> domain = params.containsKey("domain") ? (List<?>) PyLiteral.parse(params.get("domain")) : List.of();
        int offset = params.containsKey("offset") ? Integer.parseInt(params.get("offset").trim()) : 0;
        return !params.containsKey("limit") || offset + Integer.parseInt(params.get("limit").trim()) >= filter(store, model, domain).size();
    }

    /** The live records of a model that match every {@code (field, op, value)} term of a domain ('|', '&' are skipped). */
    public static List<Map<String, Object>> filter(Store store, String model, List<?> domain) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : store.records(model)) {
            boolean matches = true;
            for (Object term : domain) {
                if (term instanceof List<?> triple) {
                    matches &= test(store.value(record, (String) triple.get(0)), (String) triple.get(1), triple.get(2));
                }
            }
            if (matches) {
                found.add(record);
            }
        }
        return found;
    }

    /** A copy of a record in Odoo's form with the given fields (all when null), id always included. */
    public static Map<String, Object> read(Store store, Map<String, Object> record, List<?> fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", record.get("id"));
        for (Object field : fields == null ? record.keySet() : fields) {
            out.put((String) field, store.odooValue((String) field, record.get(field)));
        }
        return out;
    }

    private static boolean test(Object fieldValue, String op, Object operand) {
        Object value = fieldValue == null && operand instanceof Boolean ? false : fieldValue;
        if (op.equals("!=") || op.startsWith("not ")) {
            return !test(value, op.equals("!=") ? "=" : op.substring(4), operand);
        }
        if (value instanceof List<?> ids) {
            return ids.stream().anyMatch(id -> test(id, op, operand));
        }
        return switch (op) {
            case "=" -> same(value, operand);
            case "in" -> ((List<?>) operand).stream().anyMatch(item -> same(value, item));
            case "like" -> value != null && String.valueOf(value).contains(String.valueOf(operand));
            case "ilike" -> value != null && String.valueOf(value).toLowerCase().contains(String.valueOf(operand).toLowerCase());
            case "<" -> value != null && compare(value, operand) < 0;
            case ">" -> value != null && compare(value, operand) > 0;
            case "<=" -> value != null && compare(value, operand) <= 0;
            case ">=" -> value != null && compare(value, operand) >= 0;
            default -> throw new IllegalArgumentException("unknown operator " + op);
        };
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number x && b instanceof Number y) {
            return x.doubleValue() == y.doubleValue();
        }
        return Objects.equals(a, b);
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number x && b instanceof Number y) {
            return Double.compare(x.doubleValue(), y.doubleValue());
        }
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }

    /** An Odoo order such as {@code start_date asc, id desc}; missing values come last when ascending. */
    private static Comparator<Map<String, Object>> order(Store store, String order) {
        Comparator<Map<String, Object>> comparator = (a, b) -> 0;
        for (String part : order.trim().split("\\s*,\\s*")) {
            String[] words = part.split("\\s+");
            Comparator<Map<String, Object>> byField = (a, b) -> {
                Object x = store.value(a, words[0]);
                Object y = store.value(b, words[0]);
                boolean noX = x == null || Boolean.FALSE.equals(x);
                boolean noY = y == null || Boolean.FALSE.equals(y);
                return noX || noY ? Boolean.compare(noX, noY) : compare(x, y);
            };
            comparator = comparator.thenComparing(words.length > 1 && words[1].equalsIgnoreCase("desc") ? byField.reversed() : byField);
        }
        return comparator;
    }
}
