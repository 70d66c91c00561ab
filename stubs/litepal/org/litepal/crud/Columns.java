// Stand-in for LitePal (org.litepal): how a stored class's fields map to table columns.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stored fields: strings, numbers, booleans (0/1), dates (epoch ms), single DataSupport objects,
 * stored as the id of their row in column {@code <field>_id}, and lists of DataSupport objects,
 * stored as their comma-separated row ids in column {@code <field>_ids}. A field named id holds
 * the row id. Static and transient fields are not stored.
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
            columns.put(column(field), isList(field) ? "TEXT" : sqlType(field.getType()));
        }
        return columns;
    }

    static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                if (isIdField(field) || (sqlType(field.getType()) == null && elementType(field) == null)) continue;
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

    static boolean isList(Field field) {
        return elementType(field) != null;
    }

    /**
     * The DataSupport element class of a List field, or null for any other field.
     */
    static Class<?> elementType(Field field) {
        if (!List.class.isAssignableFrom(field.getType())) return null;
        Type generic = field.getGenericType();
        if (!(generic instanceof ParameterizedType)) return null;
        Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
        return arg instanceof Class && DataSupport.class.isAssignableFrom((Class<?>) arg) ? (Class<?>) arg : null;
    }

    static String column(Field field) {
        if (isAssociation(field)) return field.getName() + "_id";
        return isList(field) ? field.getName() + "_ids" : field.getName();
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) return "INTEGER";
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
        } else if (value instanceof Date) {
            values.put(key, ((Date) value).getTime());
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
        if (t == short.class || t == Short.class) return cursor.getShort(index);
        if (t == byte.class || t == Byte.class) return (byte) cursor.getInt(index);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(index) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(index);
        if (t == double.class || t == Double.class) return cursor.getDouble(index);
        if (t == Date.class) return new Date(cursor.getLong(index));
        throw new IllegalArgumentException("unsupported column type " + t);
    }

    private static Object zero(Class<?> t) {
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        if (t == float.class) return 0f;
        return 0d;
    }
}
