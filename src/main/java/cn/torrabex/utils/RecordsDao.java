/*
 * Stores search-history strings in a SQLite database file named after its table, with one unique
 * name per row. Subclasses choose the table, and the public constructor uses records. addRecords
 * replaces any equal entry so that the newest _id marks the latest search. getRecordsList reads
 * the names in _id order, and deleteAllRecords empties the table. Each method closes the helper
 * after its work, so every call reopens the database.
 */
package cn.torrabex.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录，存在本机 SQLite 里；各模块的 XxxRecordsDao 用自己的表
 */
public class RecordsDao {
    private final SQLiteOpenHelper helper;
    private final String table;

    public RecordsDao(Context context) {
        this(context, "records");
    }

    protected RecordsDao(Context context, final String table) {
        this.table = table;
        helper = new SQLiteOpenHelper(context, table + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    //添加记录：已有的先删掉再插入，保证不重复且排在最新
    public void addRecords(String record) {
        // Null or empty input is ignored, and the database is not opened.
        if (TextUtils.isEmpty(record)) return;
        SQLiteDatabase db = helper.getWritableDatabase();
        // Because name is UNIQUE, a plain insert of an existing name would return -1 and keep the
        // old position. Deleting first moves it instead: if "park" was _id 1, re-adding it gives a
        // new, higher _id (AUTOINCREMENT never reuses ids), so it sorts last.
        db.delete(table, "name = ?", new String[]{record});
        ContentValues values = new ContentValues();
        values.put("name", record);
        db.insert(table, null, values);
        helper.close();
    }

    //全部记录，按添加先后（最早的在前，界面倒序显示）
    public List<String> getRecordsList() {
        List<String> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(table, new String[]{"name"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        helper.close();
        return list;
    }

    //清空记录
    public void deleteAllRecords() {
        helper.getWritableDatabase().delete(table, null, null);
        helper.close();
    }
}
