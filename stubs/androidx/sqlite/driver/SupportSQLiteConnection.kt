// Stand-in for androidx.sqlite's SupportSQLiteConnection (not served here): it prepares a query
// as a statement over its cursor.
package androidx.sqlite.driver

import androidx.sqlite.db.SupportSQLiteDatabase

open class SupportSQLiteConnection(val db: SupportSQLiteDatabase) {
    open fun prepare(sql: String) = SupportSQLiteStatement(db.database.rawQuery(sql, null))
}
