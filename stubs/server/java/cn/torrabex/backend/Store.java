// Stand-in for the app's backend: its data, tables of records loaded from the parts' JSON files (server/NAME.json).
package cn.torrabex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps named in-memory tables and fills them from JSON resources under /server/: load turns each
 * top-level key into a table and each element of its array into a record. Whole numbers that fit a
 * long become Integer or Long, and other numbers become Double.
 */
public final class Store {
    private final Map<String, Table> tables = new HashMap<>();

    Store() {
    }

    /** The named table, created empty when absent. */
    public synchronized Table table(String name) {
        Table t = tables.get(name);
        if (t == null) tables.put(name, t = new Table());
        return t;
    }

    /** Adds the records of server/NAME.json: {"table": [{record}, ...], ...}. */
    @SuppressWarnings("unchecked")
    public void load(String name) {
        InputStream in = Store.class.getResourceAsStream("/server/" + name + ".json");
        if (in == null) throw new IllegalArgumentException("no data file server/" + name + ".json");
        JsonObject file = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : file.entrySet()) {
            for (JsonElement rec : e.getValue().getAsJsonArray()) {
                table(e.getKey()).insert((Map<String, Object>) value(rec));
            }
        }
    }

    /** Gson's tree as plain values: String, Boolean, Integer/Long (whole numbers), Double, List, LinkedHashMap. */
    private static Object value(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) m.put(f.getKey(), value(f.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(value(x));
            return l;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        BigDecimal n = p.getAsBigDecimal();
        try {
            long l = n.longValueExact();
            return l == (int) l ? (Object) (int) l : (Object) l;
        } catch (ArithmeticException notWhole) {
            return n.doubleValue();
        }
    }
}
