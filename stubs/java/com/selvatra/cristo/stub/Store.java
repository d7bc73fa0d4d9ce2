// Part of the stand-in for the app's server (not the real server): it lets the app and its tests run here.
package com.selvatra.cristo.stub;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's records: every {@code <model>.json} file of the data folder (a JSON array of records
 * with an int {@code id}), the many-to-one field map of {@code relations.json} (field name → target
 * model), and the login tokens and verification codes handed out since the last load.
 */
public final class Store {

    private final Path folder;
    private final Map<String, List<Map<String, Object>>> models = new HashMap<>();
    private final Map<String, String> relations = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();

    Store(Path folder) {
        this.folder = folder;
        load();
    }

    /** Reads every file of the data folder again and forgets tokens and codes. */
    @SuppressWarnings("unchecked")
    synchronized void load() {
        models.clear();
        relations.clear();
        tokens.clear();
        codes.clear();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(folder, "*.json")) {
            for (Path file : files) {
                String name = file.getFileName().toString().replaceFirst("\\.json$", "");
                Object content = Json.parse(Files.readString(file));
                if (name.equals("relations")) {
                    ((Map<String, Object>) content).forEach((field, model) -> relations.put(field, (String) model));
                } else {
                    List<Map<String, Object>> records = new ArrayList<>();
                    ((List<Object>) content).forEach(record -> records.add((Map<String, Object>) record));
                    models.put(name, records);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The live records of a model (an empty list, kept, for a model without a data file). */
    public synchronized List<Map<String, Object>> records(String model) {
        return models.computeIfAbsent(model, name -> new ArrayList<>());
    }

    /** The record with this id, or null. */
    public synchronized Map<String, Object> find(String model, int id) {
        for (Map<String, Object> record : records(model)) {
            if (asInt(record.get("id")) == id) {
                return record;
            }
        }
        return null;
    }

    /** Adds a record with the next free id and returns that id. */
    public synchronized int create(String model, Map<String, Object> values) {
        int id = 1;
        for (Map<String, Object> record : records(model)) {
            id = Math.max(id, asInt(record.get("id")) + 1);
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", id);
        values.forEach((field, value) -> {
            if (!field.equals("id")) {
                record.put(field, value);
            }
        });
        records(model).add(record);
        return id;
    }

    /** The model a many-to-one field points to, or null. */
    public synchronized String relation(String field) {
        return relations.get(field);
    }

    /** A field's value, following many-to-one fields for a dotted name such as {@code community_id.name}. */
    public synchronized Object value(Map<String, Object> record, String dottedField) {
        String[] fields = dottedField.split("\\.");
        Object value = record.get(fields[0]);
        for (int i = 1; i < fields.length && value != null; i++) {
            String model = relation(fields[i - 1]);
            Map<String, Object> target = model == null ? null : find(model, asInt(value));
            value = target == null ? null : target.get(fields[i]);
        }
        return value;
    }

    /** A field's value as Odoo sends it: a many-to-one as {@code [id, "name"]}, a missing value as false. */
    public synchronized Object odooValue(String field, Object value) {
        String model = relation(field);
        if (model != null && field.endsWith("_id") && value instanceof Number) {
            Map<String, Object> target = find(model, asInt(value));
            return target == null ? false : List.of(asInt(value), String.valueOf(target.getOrDefault("name", "")));
        }
        return value == null ? false : value;
    }

    /** Login tokens handed out, token → res.users id. */
    public Map<String, Integer> tokens() {
        return tokens;
    }

    /** Verification codes handed out, login → code. */
    public Map<String, String> codes() {
        return codes;
    }

    /** The res.users record a token was handed out for, or null. */
    public synchronized Map<String, Object> user(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : find("res.users", id);
    }

    /** An int from a number, a numeric string, a many-to-one pair or false/null (0). */
    public static int asInt(Object value) {
        if (value instanceof Number number) {
            return number.intValue();
        }
        if (value instanceof String text && text.trim().matches("-?\\d+")) {
            return Integer.parseInt(text.trim());
        }
        if (value instanceof List<?> pair && !pair.isEmpty()) {
            return asInt(pair.get(0));
        }
        return 0;
    }
}
