/*
 * Opens vault.db at version 1 and, when the file is first created, makes the Password table and
 * then the Passkey table.
 */
package com.calrivik.passwords.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.room.`TransactorKt$$ExternalSyntheticLambda0`
import androidx.sqlite.db.SupportSQLiteDatabase

// The vault: the Password table, and the Passkey table that lambda 27 creates.
class VaultDatabase(context: Context) : SQLiteOpenHelper(context, "vault.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // totpSecret is the only column that may be null, and id is assigned on insert.
        db.execSQL(
            "CREATE TABLE `Password` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, " +
                "`userId` TEXT NOT NULL, `password` TEXT NOT NULL, `totpSecret` TEXT, `websites` TEXT NOT NULL)"
        )
        `TransactorKt$$ExternalSyntheticLambda0`(27).invoke(SupportSQLiteDatabase(db))
    }

    /**
     * This body is empty, so raising the version passed above would leave existing tables as they
     * are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
