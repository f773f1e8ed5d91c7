// Stand-in for the app's backend: one table of records (LinkedHashMaps), kept in memory.
package cn.torrabex.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Table {
    private final List<Map<String, Object>> rows = new ArrayList<>();
    private int lastId;

    Table() {
    }

    /** A copy of the list of records (the records themselves are the stored ones). */
    public synchronized List<Map<String, Object>> all() {
        return new ArrayList<>(rows);
    }

    /** The first record whose key has this value (compared as strings), or null. */
    public Map<String, Object> find(String key, Object value) {
        List<Map<String, Object>> found = where(key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public List<Map<String, Object>> where(String key, Object value) {
        String v = String.valueOf(value);
        return filter(r -> v.equals(String.valueOf(r.get(key))));
    }

    /** Tested on a copy of the list, outside the lock: a test may read other tables (whose locks another request holds). */
    public List<Map<String, Object>> filter(Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : all()) {
            if (test.test(r)) out.add(r);
        }
        return out;
    }

    /** Stores a copy of rec, first given an "id" (the next integer) when it has none; returns the stored record. */
    public synchronized Map<String, Object> insert(Map<String, Object> rec) {
        Object id = rec.get("id");
        if (id == null) {
            id = nextId();
        } else {
            try {
                lastId = Math.max(lastId, Integer.parseInt(String.valueOf(id)));
            } catch (NumberFormatException ignored) {
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.putAll(rec);
        row.put("id", id);
        rows.add(row);
        return row;
    }

    /** Removes every record whose key has this value; true when one was. */
    public synchronized boolean remove(String key, Object value) {
        String v = String.valueOf(value);
        return rows.removeIf(r -> v.equals(String.valueOf(r.get(key))));
    }

    /** The next free integer id (above every numeric "id" stored so far); each call gives a new one. */
    public synchronized int nextId() {
        return ++lastId;
    }

    /** Page (1-based) of size items; empty past the end. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        if (from >= list.size() || size <= 0) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    /** A record made of key, value, key, value ... */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
