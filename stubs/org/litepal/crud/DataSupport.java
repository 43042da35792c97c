// Stand-in for LitePal's DataSupport (LitePal isn't served by any registry here): each model class is a table of the
// app's SQLite database, named after the class, with an id and a text column for each of its fields.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass())) {
                // Every field is cast to String, so only String fields work in this stub, while
                // LitePal stores other types in typed columns.
                values.put(field.getName(), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = open(getClass());
        try {
            return db.insert(getClass().getSimpleName(), null, values) != -1;
        } finally {
            db.close();
        }
    }

    /** Every row of the class's table, oldest first. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        SQLiteDatabase db = open(modelClass);
        Cursor cursor = db.query(modelClass.getSimpleName(), null, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                T row = modelClass.newInstance();
                for (Field field : fields(modelClass)) {
                    field.set(row, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
            db.close();
        }
        return list;
    }

    /** conditions: a where clause, then the values that its "?" stand for. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = open(modelClass);
        try {
            return db.delete(modelClass.getSimpleName(), conditions.length == 0 ? null : conditions[0],
                    Arrays.copyOfRange(conditions, Math.min(1, conditions.length), conditions.length));
        } finally {
            db.close();
        }
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    list.add(field);
                }
            }
        }
        return list;
    }

    private static SQLiteDatabase open(Class<?> modelClass) {
        // This stub uses a fixed database name, while LitePal takes its name and tables from
        // litepal.xml.
        SQLiteDatabase db = LitePalApplication.getContext().openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        StringBuilder sql = new StringBuilder("create table if not exists " + modelClass.getSimpleName()
                + " (id integer primary key autoincrement");
        for (Field field : fields(modelClass)) {
            sql.append(", ").append(field.getName()).append(" text");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }
}
