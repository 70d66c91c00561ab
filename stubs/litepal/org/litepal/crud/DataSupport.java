// Stand-in for LitePal's DataSupport (org.litepal.crud): entities saved to and found in Android's SQLite; values go in as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The base class of stored entities. {@code where("name = ? and age > ?", "Tom", "20")} takes an
 * SQL condition on the field names with one argument per {@code ?}.
 */
public class DataSupport {

    private transient long baseObjId;

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * Inserts the row, or updates it once saved. DataSupport objects held in fields that are not
     * saved yet are saved first. Returns false when the database refuses the row.
     */
    public synchronized boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = LitePal.tableOf(getClass());
            ContentValues values = new ContentValues();
            for (Field field : Columns.fields(getClass())) {
                Object value = field.get(this);
                if (Columns.isAssociation(field)) {
                    DataSupport other = (DataSupport) value;
                    if (other != null && !other.isSaved() && !other.save()) return false;
                    value = other == null ? null : other.baseObjId;
                }
                Columns.put(values, Columns.quote(Columns.column(field)), value);
            }
            if (isSaved()) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                long id = db.insertOrThrow(table, null, values);
                setId(this, id);
            }
            return true;
        } catch (IllegalAccessException | android.database.SQLException e) {
            return false;
        }
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /**
     * findAll takes no ids here, unlike LitePal's findAll(Class, long...); nor does this stub
     * offer find by id, count, update or delete of one row.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return new ClusterQuery(new String[0]).find(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return new ClusterQuery(new String[0]).findLast(modelClass);
    }

    /**
     * Deletes the rows matching the condition (all rows without one); returns how many.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = LitePal.tableOf(modelClass);
        String where = conditions.length > 0 ? conditions[0] : null;
        return LitePal.getDatabase().delete(table, where, args(conditions));
    }

    static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    static <T> List<T> query(Class<T> type, String[] conditions, String order, String limit, boolean eager) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = LitePal.tableOf(type);
        String where = conditions.length > 0 ? conditions[0] : null;
        List<T> result = new ArrayList<>();
        List<Field> fields = Columns.fields(type);
        try (Cursor cursor = db.query(table, null, where, args(conditions), null, null, order, limit)) {
            while (cursor.moveToNext()) {
                T item = newInstance(type);
                setId(item, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(Columns.column(field));
                    if (index < 0) continue;
                    if (Columns.isAssociation(field)) {
                        if (eager && !cursor.isNull(index)) {
                            List<?> found = query(field.getType(), new String[]{"id = ?", cursor.getString(index)}, null, "1", false);
                            field.set(item, found.isEmpty() ? null : found.get(0));
                        }
                    } else {
                        field.set(item, Columns.read(cursor, index, field.getType()));
                    }
                }
                result.add(item);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a constructor without parameters", e);
        }
    }

    private static void setId(Object item, long id) throws IllegalAccessException {
        ((DataSupport) item).baseObjId = id;
        Field idField = Columns.idField(item.getClass());
        if (idField == null) return;
        Class<?> t = idField.getType();
        idField.set(item, t == int.class || t == Integer.class ? (Object) (int) id : id);
    }
}
