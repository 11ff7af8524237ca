/*
 * Stores the shopping cart in one SQLite table, with one row per product id, through a helper that
 * opens the database on first use. A read returns every row sorted by product id. A write changes
 * one row's quantity, deletes one row, or empties the table. The file and the table are created on
 * first open, and this class itself inserts no rows.
 */
package com.ixdelin.freedom_international.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixdelin.freedom_international.Networks.Model.EcoCartListModel;

import java.util.ArrayList;

/**
 * The shopping cart, kept in SQLite: one row per product.
 */
public class BridgeDatabaseAdapter {
    private static final String ECO_CART = "eco_cart";
    private final SQLiteOpenHelper helper;

    public BridgeDatabaseAdapter(Context context) {
        // The version is 1 and onUpgrade is empty, so raising the version alone would leave an
        // existing table unchanged.
        helper = new SQLiteOpenHelper(context, "bridge.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // product_id is the primary key, so a second row for the same product fails on
                // insert; quantity may not be null.
                db.execSQL("CREATE TABLE " + ECO_CART + " (product_id INTEGER PRIMARY KEY, quantity INTEGER NOT NULL,"
                        + " point TEXT, size TEXT, color TEXT, special_price TEXT, price TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public ArrayList<EcoCartListModel> getAllEcoCartProduct() {
        ArrayList<EcoCartListModel> list = new ArrayList<>();
        // A product_id declared INTEGER PRIMARY KEY is SQLite's rowid, so this order sorts lines
        // by product id: rows 201, 1 and 101 come back as 1, 101, 201 whatever the insertion
        // order. try-with-resources closes the cursor.
        try (Cursor c = helper.getReadableDatabase().query(ECO_CART, new String[]{"product_id", "quantity", "point",
                "size", "color", "special_price", "price"}, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                // The column indices follow the projection array above, so reordering either one
                // breaks the mapping.
                list.add(new EcoCartListModel(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6)));
            }
        }
        return list;
    }

    public void removeSingleEcoCart(int productId) {
        // Deleting an id that is not in the table changes nothing and raises no error.
        helper.getWritableDatabase().delete(ECO_CART, "product_id = ?", new String[]{String.valueOf(productId)});
    }

    /** Returns how many rows took the new quantity. */
    public long updateEcoCartQty(EcoCartListModel line) {
        ContentValues values = new ContentValues();
        values.put("quantity", line.getQuantity());
        // The result is 0 when the product is no longer in the table.
        return helper.getWritableDatabase().update(ECO_CART, values, "product_id = ?",
                new String[]{String.valueOf(line.getEcoCartProductId())});
    }

    public void removeEcoCart() {
        // A null where clause deletes every row and keeps the table.
        helper.getWritableDatabase().delete(ECO_CART, null, null);
    }
}
