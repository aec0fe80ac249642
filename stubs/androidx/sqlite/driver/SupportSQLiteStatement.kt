// Stand-in for androidx.sqlite's SupportSQLiteStatement (not served here), over a query's cursor.
package androidx.sqlite.driver

import android.database.Cursor

/**
 * Each call reads the wrapped cursor, and step advances it one row.
 */
class SupportSQLiteStatement(val cursor: Cursor) {
    val columnNames: List<String> get() = cursor.columnNames.asList()

    fun step(): Boolean = cursor.moveToNext()

    fun getLong(index: Int): Long = cursor.getLong(index)

    fun getText(index: Int): String = cursor.getString(index)

    fun getBlob(index: Int): ByteArray = cursor.getBlob(index)

    fun isNull(index: Int): Boolean = cursor.isNull(index)

    fun close() = cursor.close()
}
