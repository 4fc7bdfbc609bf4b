/*
 * SQLiteOpenHelper at schema version 1 whose create, upgrade and open hooks add no schema or
 * migration work; onOpen only defers to the base class.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import pnf.this_.object.does.not.Exist;

public class DatabaseHelper extends SQLiteOpenHelper
{


    public DatabaseHelper(Context context, String name){
        // The null third argument selects the default cursor factory.
        super(context,name,null,1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onOpen(db);
    }
}
