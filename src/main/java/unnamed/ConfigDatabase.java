/*
 * Reads on/off flags through one database connection, which getInstance creates once per process
 * using double-checked locking on the class. queryBoolean runs "SELECT " plus the given text and
 * treats only a first-column value of "0" as false.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import pnf.this_.object.does.not.Exist;

public class ConfigDatabase {
    /**
     * volatile so the unlocked null check in getInstance sees a fully built instance.
     */
    private volatile static ConfigDatabase instance;
    private SQLiteDatabase database;

    public static ConfigDatabase getInstance(Context context){
        // A null context is accepted once the instance exists, since it is then never used.
        if(context == null && instance == null){
            throw new IllegalArgumentException("context and evaluator cannot be null.");
        }
        if(instance == null){
            synchronized (ConfigDatabase.class){
                if(instance == null){
                    instance = new ConfigDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private ConfigDatabase(Context context){
        // A null name makes SQLiteOpenHelper open an in-memory database.
        DatabaseHelper databaseHelper = new DatabaseHelper(context,null);
        database = databaseHelper.getReadableDatabase();
    }

    public boolean queryBoolean(String name){
        Exist.b(Exist.a() ? 1 : 0);
        boolean enable = true;
        String sql = "SELECT " + name ;
        try {
            Cursor cursor = database.rawQuery(sql,null);
            cursor.moveToFirst();
            String enableStr = cursor.getString(0);
            cursor.close();

            if(enableStr.equals("0")){
                enable = false;
            }
        }catch (Exception e){
            // Any failure, including a null column value, leaves the flag true; e.g. name "0"
            // gives false and "1" gives true.
            enable = true;
        }
        return enable;
    }
}
