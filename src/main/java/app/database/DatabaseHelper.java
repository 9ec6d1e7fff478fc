/*
 * Keeps three SQLite tables through SQLiteOpenHelper: a manage table keyed by COL_MANAGE_NAME, a
 * SHIRKADAHA table keyed by COL_SHIRKADAHA_SHIRKADA, and a QIIMAHA table keyed by an integer id in
 * which each (shirkada, price) pair is unique. Bulk inserts run in one transaction and replace
 * rows that clash on a key. The exists methods run a lookup and report whether any row came back.
 * Every method that opens the database itself, except queryQiimahaByShirkada, closes it before
 * returning normally, so the next call reopens it through the helper.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.QiimahaItem;
import app.model.ShirkadahaItem;

import java.util.LinkedList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {



    private static final String DATABASE_NAME = "my_DATA_v21.10.db";
    private static final String TABLE_MANAGE = "TABLE_MANAGE";
    private static final String COL_MANAGE_NAME = "COL_MANAGE_NAME";
    private static final String COL_MANAGE_UPGRADE = "COL_MANAGE_UPGRADE";
    private static final String COL_MANAGE_LAST= "COL_MANAGE_LAST";


    private static final String TABLE_SHIRKADAHA = "SHIRKADAHA";
    private static final String COL_SHIRKADAHA_LOGO = "COL_SHIRKADAHA_LOGO";
    private static final String COL_SHIRKADAHA_SHIRKADA = "COL_SHIRKADAHA_SHIRKADA";
    private static final String COL_SHIRKADAHA_STATUS = "COL_SHIRKADAHA_STATUS";
    private static final String COL_SHIRKADAHA_LAST = "COL_SHIRKADAHA_LAST";

    private static final String TABLE_QIIMAHA = "QIIMAHA";
    private static final String COL_QIIMAHA_SHIRKADA = "COL_QIIMAHA_SHIRKADA";
    private static final String COL_QIIMAHA_PRICE = "COL_QIIMAHA_PRICE";
    private static final String COL_QIIMAHA_DATA = "COL_QIIMAHA_DATA";
    private static final String COL_QIIMAHA_LAST = "COL_QIIMAHA_LAST";
    private static final String COL_QIIMAHA_ID = "COL_QIIMAHA_ID";


    public DatabaseHelper (Context context) {
        // Schema version 1; raising it makes onUpgrade drop and rebuild all three tables,
        // discarding their rows.
        super(context, DATABASE_NAME, null, 1);

    }

    public final void createShirkadahaTable(SQLiteDatabase db) {
        // The primary key makes each COL_SHIRKADAHA_SHIRKADA value unique, which lets
        // CONFLICT_REPLACE in insertShirkadahaList overwrite an existing row rather than add a
        // second one. Columns declared REAL get REAL affinity in SQLite, so text that looks like a
        // number is stored as a floating-point value.
        db.execSQL("CREATE TABLE " + TABLE_SHIRKADAHA + " (" +
                COL_SHIRKADAHA_SHIRKADA + " REAL PRIMARY KEY, " +
                COL_SHIRKADAHA_STATUS  + " REAL, "
                + COL_SHIRKADAHA_LOGO + " REAL, "
                + COL_SHIRKADAHA_LAST + " REAL )");
    }

    public final void createManageTable(SQLiteDatabase db) {
        // COL_MANAGE_NAME is the key, so insertManage keeps at most one row per name.
        db.execSQL("CREATE TABLE " + TABLE_MANAGE + " (" +
                COL_MANAGE_NAME + " REAL PRIMARY KEY, " +
                COL_MANAGE_UPGRADE + " REAL, "
                + COL_MANAGE_LAST + " REAL )");
    }

    public final void createQiimahaTable(SQLiteDatabase db) {
        // COL_QIIMAHA_ID is an INTEGER PRIMARY KEY, an alias of SQLite's rowid. The unique pair
        // adds a second conflict target: with CONFLICT_REPLACE, inserting id 7 for a shirkada and
        // price already held by id 3 deletes row 3 and keeps row 7.
        db.execSQL("CREATE TABLE " + TABLE_QIIMAHA + " (" +
                COL_QIIMAHA_ID + " INTEGER PRIMARY KEY, " +
                COL_QIIMAHA_SHIRKADA  + " REAL, "
                + COL_QIIMAHA_PRICE + " REAL, "
                + COL_QIIMAHA_DATA + " REAL, "
                + COL_QIIMAHA_LAST + " REAL, " +
                "unique   "+ "("+ COL_QIIMAHA_SHIRKADA + "," +COL_QIIMAHA_PRICE +")"+")");

     }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // create table
        try {
            // Any SQLiteException while creating is caught and ignored, so tables created before
            // the failing statement stay.
            createManageTable(db);
            createShirkadahaTable(db);
            createQiimahaTable(db);
        }catch (SQLiteException e) {

        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Drops all three tables regardless of the old and new version numbers, then recreates
        // them empty through onCreate.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_MANAGE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_SHIRKADAHA);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_QIIMAHA);
        onCreate(sqLiteDatabase);
    }


    public LinkedList<ShirkadahaItem> getAllShirkadaha() {
        LinkedList<ShirkadahaItem> shirkadahaList = null;

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            // The list is created before the database is opened, so a SQLiteException during the
            // query returns the rows read so far, possibly none, rather than null.
            shirkadahaList = new LinkedList<>();
            db = this.getWritableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + TABLE_SHIRKADAHA, null);

            while (cursor.moveToNext()) {
                ShirkadahaItem item = new ShirkadahaItem();
                // Values are read by column name, so the order of columns in the table does not
                // matter; status is read as an int.
                item.setShirkada(cursor.getString(cursor.getColumnIndexOrThrow(COL_SHIRKADAHA_SHIRKADA)));
                item.setLogo(cursor.getString(cursor.getColumnIndexOrThrow(COL_SHIRKADAHA_LOGO)));
                item.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow(COL_SHIRKADAHA_STATUS)));
                item.setLast(cursor.getString(cursor.getColumnIndexOrThrow(COL_SHIRKADAHA_LAST)));
                shirkadahaList.add(item);
            }
        } catch (SQLiteException e) {

        } finally {
            // Cursor then database are closed whether the loop finished or threw.
            if (cursor != null) cursor.close();
            if (db != null) db.close();
        }

        return shirkadahaList;
    }

    public Cursor queryQiimahaByShirkada(String shirkada) {
        // The cursor is returned open and the database stays open; the caller must close the
        // cursor. Rows come back sorted by price, lowest first.
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_QIIMAHA +
                         " WHERE " + COL_QIIMAHA_SHIRKADA +" = ?" + " ORDER BY  "+ COL_QIIMAHA_PRICE + " ASC";
        // String.valueOf on a null argument yields the text "null", so a null shirkada matches
        // only rows holding that literal text.
        return db.rawQuery(query, new String[]{String.valueOf(shirkada)});
    }



    public boolean insertQiimahaList(List<QiimahaItem> qiimahaItemList) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        try {

            // One ContentValues is reused; each iteration puts the same five keys, so every insert
            // carries only the current item's values.
            ContentValues contentValues = new ContentValues();
            for (QiimahaItem item : qiimahaItemList
            ) {
                contentValues.put(COL_QIIMAHA_ID, item.getId());
                contentValues.put(COL_QIIMAHA_SHIRKADA, item.getShirkada());
                contentValues.put(COL_QIIMAHA_PRICE, item.getPrice());
                contentValues.put(COL_QIIMAHA_DATA, item.getData());
                contentValues.put(COL_QIIMAHA_LAST, item.getLast());
                // A RuntimeException on a single row is caught and ignored so the loop goes on
                // with the next item; rows inserted before and after still commit with the
                // transaction.
                try {
                    // CONFLICT_REPLACE deletes any row clashing on the id or on the (shirkada,
                    // price) pair before inserting, so sending the same list again replaces rows
                    // instead of duplicating them.
                    sqLiteDatabase.insertWithOnConflict(TABLE_QIIMAHA, COL_QIIMAHA_ID, contentValues, SQLiteDatabase.CONFLICT_REPLACE);

                }catch (RuntimeException e) {

                }

            }
            // Marked successful only after the whole loop; if anything escapes the loop,
            // endTransaction in finally rolls every row back.
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
        sqLiteDatabase.close();
        // Returns true whenever it returns at all, including for an empty list.
        return true;
    }

    public boolean insertShirkadahaList(List<ShirkadahaItem> shirkadahaItemList) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();

            for (ShirkadahaItem item: shirkadahaItemList
            ) {
                contentValues.put(COL_SHIRKADAHA_SHIRKADA,item.getShirkada());
                contentValues.put(COL_SHIRKADAHA_LOGO, item.getLogo());
                contentValues.put(COL_SHIRKADAHA_STATUS,item.getStatus());
                contentValues.put(COL_SHIRKADAHA_LAST, item.getLast());
                // A row failure is not caught here: it leaves the loop before
                // setTransactionSuccessful, so endTransaction rolls back every row of the list.
                sqLiteDatabase.insertWithOnConflict(TABLE_SHIRKADAHA, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);

            }
            sqLiteDatabase.setTransactionSuccessful();
        }
        finally {
            sqLiteDatabase.endTransaction();
        }
        sqLiteDatabase.close();
        return true;
    }

    public boolean existsShirkadaha(String shirkada) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_SHIRKADAHA + " WHERE " + COL_SHIRKADAHA_SHIRKADA + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(shirkada)});

        // moveToFirst succeeds when at least one row matched the bound value.
        if (cursor.moveToFirst()) {
            // record exists
            // close cursor
            cursor.close();
            // close database connection
            db.close();
            // return true
            return true;
        }else {
            // close cursor
            cursor.close();
            // close database connection
            db.close();
            // return false
            return false;
        }
    }

    public void clearShirkadaha() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // A null where clause deletes every row of the table; the table itself stays.
            db.delete(TABLE_SHIRKADAHA, null,null);
            db.close();

        }catch (SQLiteException e) {
            db.close();

        }
    }
    public void clearQiimaha() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TABLE_QIIMAHA, null,null);
            db.close();
        }catch (SQLiteException e) {
            db.close();

        }
    }
    public boolean existsQiimahaById(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // id is an int, so the concatenated text holds only digits and an optional minus sign;
        // SQLite applies the column's integer affinity to the quoted literal, so '7' matches id 7.
        String selectQuery = "SELECT " + COL_QIIMAHA_ID + " FROM " + TABLE_QIIMAHA + " WHERE " + COL_QIIMAHA_ID + " = '" + id + "'";
        Cursor cursor = db.rawQuery(selectQuery,null);

        if (cursor.moveToFirst()) {
            // record exists
            // close cursor
            cursor.close();
            // close database connection
            db.close();
            // return true
            return true;
        }else {
            // close cursor
            cursor.close();
            // close database connection
            db.close();
            // return false
            return false;
        }
    }


    public boolean existsManageEntry(String name, String upgrade) {

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_MANAGE + " WHERE " + COL_MANAGE_NAME + " = ?" +
                " and " + COL_MANAGE_UPGRADE + " = ? ";
        // Both values must match in the same row; a row with the right name but another upgrade
        // value gives false.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(name), String.valueOf(upgrade)});

        if (cursor.moveToFirst()) {
            // record exists
            // close cursor
            cursor.close();
            // close database connection
            db.close();
            // return true
            return true;
        }else {
            // close cursor
            cursor.close();
            // close database connection
            db.close();
            // return false
            return false;
        }
    }


    public boolean insertShirkadaha(ShirkadahaItem shirkadahaItem) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_SHIRKADAHA_SHIRKADA, shirkadahaItem.getShirkada());
        contentValues.put(COL_SHIRKADAHA_LOGO, shirkadahaItem.getLogo());
        contentValues.put(COL_SHIRKADAHA_STATUS, shirkadahaItem.getStatus());
        contentValues.put(COL_SHIRKADAHA_LAST, shirkadahaItem.getLast());

        // Plain insert with no conflict rule: SQLiteDatabase.insert returns -1 instead of throwing
        // when the key already exists, so an existing row is left unchanged while this method
        // still returns true.
        db.insert(TABLE_SHIRKADAHA, null, contentValues);
        db.close();
        return true;
    }
    /**
     * Updates the row keyed by shirkada; the arguments fill shirkada, logo, status
     * and last in that order.
     */
    public boolean updateShirkadaha(String shirkada, String logo, int status, String last) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_SHIRKADAHA_SHIRKADA, shirkada);
        contentValues.put(COL_SHIRKADAHA_LOGO, logo);
        contentValues.put(COL_SHIRKADAHA_STATUS, status);
        contentValues.put(COL_SHIRKADAHA_LAST, last);
        try {
            // The key column is also set to shirkada, so it keeps its value; if no row matches,
            // nothing changes and true is still returned because the count from update is ignored.
            db.update(TABLE_SHIRKADAHA, contentValues, COL_SHIRKADAHA_SHIRKADA + "=?", new String[]{String.valueOf( shirkada)});
            db.close();
            return true;
        } catch (SQLiteException sqe) {
            db.close();
            return false;
        }
    }


    public boolean insertManage(String name, String upgrade, String last) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_MANAGE_NAME, name);
        contentValues.put(COL_MANAGE_UPGRADE, upgrade);
        contentValues.put(COL_MANAGE_LAST, last);

        // CONFLICT_REPLACE on the name key swaps out any previous row for that name, so
        // existsManageEntry sees only the latest upgrade value per name.
        db.insertWithOnConflict(TABLE_MANAGE, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        return true;
    }
    public boolean existsManageByLast(String last) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Matches on COL_MANAGE_LAST alone, across all names.
        String selectQuery = "SELECT " + COL_MANAGE_LAST + " FROM " + TABLE_MANAGE + " WHERE " + COL_MANAGE_LAST + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(last)});

        if (cursor.moveToFirst()) {
            // record exists
            // close cursor
            cursor.close();
            // close database connection
            db.close();
            // return true
            return true;
        }else {
            // close cursor
            cursor.close();
            // close database connection
            db.close();
            // return false
            return false;
        }
    }

    public boolean existsShirkadahaByLast(String last) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Same lookup as existsManageByLast, applied to COL_SHIRKADAHA_LAST of the SHIRKADAHA
        // table.
        String selectQuery = "SELECT " + COL_SHIRKADAHA_LAST + " FROM " + TABLE_SHIRKADAHA + " WHERE " + COL_SHIRKADAHA_LAST + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(last)});

        if (cursor.moveToFirst()) {
            // record exists
            // close cursor
            cursor.close();
            // close database connection
            db.close();
            // return true
            return true;
        }else {
            // close cursor
            cursor.close();
            // close database connection
            db.close();
            // return false
            return false;
        }
    }

           }
