// Stand-in for LitePal (org.litepal): how a stored class's fields map to table columns.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stored fields: strings, numbers, booleans (0/1), and single DataSupport objects, stored as the
 * id of their row in column {@code <field>_id}. A field named id holds the row id. Static and
 * transient fields are not stored.
 */
public final class Columns {

    private Columns() {
    }

    public static String quote(String name) {
        return '"' + name + '"';
    }

    /**
     * Column name to SQL type, id excluded.
     */
    public static Map<String, String> of(Class<?> type) {
        Map<String, String> columns = new LinkedHashMap<>();
        for (Field field : fields(type)) {
            columns.put(column(field), sqlType(field.getType()));
        }
        return columns;
    }

    static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                if (isIdField(field) || sqlType(field.getType()) == null) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && isIdField(field)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static boolean isIdField(Field field) {
        Class<?> t = field.getType();
        return field.getName().equalsIgnoreCase("id")
                && (t == int.class || t == long.class || t == Integer.class || t == Long.class);
    }

    static boolean isAssociation(Field field) {
        return DataSupport.class.isAssignableFrom(field.getType());
    }

    static String column(Field field) {
        // The key column takes the field's name, whereas LitePal names it after the associated
        // class's table.
        return isAssociation(field) ? field.getName() + "_id" : field.getName();
    }

    /**
     * Types not listed give null, so fields() skips them: dates, char, short, byte arrays and List
     * fields are not stored here, whereas LitePal stores dates and those number types and maps
     * List fields as associations.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (DataSupport.class.isAssignableFrom(t)) return "INTEGER";
        return null;
    }

    static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else {
            values.put(key, ((Number) value).longValue());
        }
    }

    static Object read(Cursor cursor, int index, Class<?> t) {
        if (cursor.isNull(index)) {
            return t.isPrimitive() ? (t == boolean.class ? Boolean.FALSE : zero(t)) : null;
        }
        if (t == String.class) return cursor.getString(index);
        if (t == int.class || t == Integer.class) return cursor.getInt(index);
        if (t == long.class || t == Long.class) return cursor.getLong(index);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(index) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(index);
        if (t == double.class || t == Double.class) return cursor.getDouble(index);
        throw new IllegalArgumentException("unsupported column type " + t);
    }

    private static Object zero(Class<?> t) {
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        return 0d;
    }
}
