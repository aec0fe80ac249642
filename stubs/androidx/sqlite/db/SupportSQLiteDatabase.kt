// Stand-in for androidx.sqlite's SupportSQLiteDatabase (not served here), over Android's SQLiteDatabase.
package androidx.sqlite.db

import android.database.sqlite.SQLiteDatabase

class SupportSQLiteDatabase(val database: SQLiteDatabase) {
    fun execSQL(sql: String) = database.execSQL(sql)
}
