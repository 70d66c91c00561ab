// Stand-in for LitePal (org.litepal): opens Android's SQLite database with the tables named in assets/litepal.xml.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.crud.Columns;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * litepal.xml names the database ({@code <dbname value="..."/>}) and lists the stored classes
 * ({@code <list><mapping class="..."/></list>}). Each class gets a table of its simple name with
 * an id column and one column per stored field; a field added later gets its column when the
 * database is next opened.
 */
public final class LitePal {

    private static Context context;
    private static SQLiteDatabase database;
    private static Set<Class<?>> mapped;

    private LitePal() {
    }

    /**
     * A new application context closes the database opened for the previous one.
     */
    public static synchronized void initialize(Context appContext) {
        Context app = appContext.getApplicationContext();
        if (app != context && database != null) {
            database.close();
            database = null;
        }
        context = app;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database != null) return database;
        if (context == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        String dbName = "litepal";
        List<String> classNames = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            NodeList names = doc.getElementsByTagName("dbname");
            if (names.getLength() > 0) dbName = ((Element) names.item(0)).getAttribute("value");
            NodeList mappings = doc.getElementsByTagName("mapping");
            for (int i = 0; i < mappings.getLength(); i++) {
                classNames.add(((Element) mappings.item(i)).getAttribute("class"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        Set<Class<?>> classes = new HashSet<>();
        for (String name : classNames) {
            try {
                classes.add(Class.forName(name));
            } catch (ClassNotFoundException e) {
                Log.w("LitePal", "litepal.xml lists a missing class: " + name);
            }
        }
        if (!dbName.endsWith(".db")) dbName += ".db";
        SQLiteDatabase db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        for (Class<?> type : classes) {
            createOrExtendTable(db, type);
        }
        mapped = classes;
        database = db;
        return db;
    }

    /**
     * Throws when the class is not listed in litepal.xml.
     */
    public static String tableOf(Class<?> type) {
        getDatabase();
        if (!mapped.contains(type)) {
            throw new IllegalStateException(type.getName() + " is not listed in assets/litepal.xml");
        }
        return Columns.quote(type.getSimpleName());
    }

    private static void createOrExtendTable(SQLiteDatabase db, Class<?> type) {
        String table = Columns.quote(type.getSimpleName());
        Map<String, String> columns = Columns.of(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, String> column : columns.entrySet()) {
            sql.append(", ").append(Columns.quote(column.getKey())).append(' ').append(column.getValue());
        }
        db.execSQL(sql.append(')').toString());

        // The version value of litepal.xml is never read, so each open only adds missing columns
        // and never drops any, while LitePal upgrades the schema when that version rises.
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) existing.add(cursor.getString(nameIndex).toLowerCase());
        }
        for (Map.Entry<String, String> column : columns.entrySet()) {
            if (!existing.contains(column.getKey().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + Columns.quote(column.getKey()) + ' ' + column.getValue());
            }
        }
    }
}
