/*
 * Serves a prebuilt SQLite file. setmDatabase copies it from the assets into the databases folder
 * once, and the helper then opens it by name. Each reader sends its SQL through query, which maps
 * the first four columns of every row to an ItemListview; setFavorite is the one writer. The
 * tables come with the file, so the create and upgrade hooks are empty.
 */
package com.evratra.qiyomatva.oxirat.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.evratra.qiyomatva.oxirat.module.ItemListview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the bundled article database (assets/db.sqlite, copied into the databases folder on first
 * launch) and reads the categories, articles and favorites from it.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DBNAME = "db.sqlite";
    public static String DBLOCATION;

    /**
     * Ends with WHERE, so each caller appends its own condition; the column order is the one query
     * reads.
     */
    private static final String ARTICLES = "SELECT id, title, text, favorite FROM articles WHERE ";

    public DataBaseHelper(Context context) {
        super(context, DBNAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Sets DBLOCATION and copies the bundled database there on first launch. */
    public static void setmDatabase(Context context) {
        // Must run before any helper opens the database. Opening first would create an empty file
        // at this path, exists() would then hold, and the copy would be skipped.
        File file = context.getDatabasePath(DBNAME);
        DBLOCATION = file.getParent() + "/";
        if (file.exists()) return;
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DBNAME); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            Log.e("DataBaseHelper", "Cannot copy the bundled database", e);
        }
    }

    public List<ItemListview> getFavoritesItemsList() {
        return query(ARTICLES + "favorite = 1");
    }

    public List<ItemListview> getFavoritesItemsListFilterByTitle(String title) {
        return query(ARTICLES + "favorite = 1 AND title LIKE ?", "%" + title + "%");
    }

    public List<ItemListview> getCategoriesList() {
        // Fills the four columns query expects: the name stands as the title, with empty text and
        // 0 for not favorite.
        return query("SELECT id, name, '', 0 FROM categories");
    }

    /** The articles of category idCat (all of them for 0) whose title contains title. */
    public List<ItemListview> getArticlesList(int idCat, String title) {
        // ?1 is bound as text, so idCat 0 makes ?1 = '0' true for every row. For idCat 2 and title
        // qabr the args are 2 and %qabr%, and SQLite's LIKE ignores ASCII letter case.
        return query(ARTICLES + "(?1 = '0' OR id_cat = ?1) AND title LIKE ?2", String.valueOf(idCat), "%" + title + "%");
    }

    public void setFavorite(int id, boolean favorite) {
        ContentValues values = new ContentValues();
        values.put("favorite", favorite ? 1 : 0);
        getWritableDatabase().update("articles", values, "id = ?", new String[]{String.valueOf(id)});
    }

    private List<ItemListview> query(String sql, String... args) {
        List<ItemListview> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            // Reads the columns by position; favorite is true only for the value 1.
            list.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3) == 1));
        }
        cursor.close();
        return list;
    }
}
