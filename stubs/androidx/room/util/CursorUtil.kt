// Stand-in for Room's column lookup (not served here).
package androidx.room.util

import androidx.sqlite.driver.SupportSQLiteStatement

fun getColumnIndexOrThrow(statement: SupportSQLiteStatement, name: String): Int {
    val index = statement.columnNames.indexOf(name)
    require(index >= 0) { "Column '$name' does not exist. Available columns: ${statement.columnNames}" }
    return index
}
