/*
 * Loads every stored password and passkey into credentials when the activity is created, then
 * pushes Settings onto backStack if the activity was opened through the app preferences entry.
 */
package com.calrivik.passwords

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.navigation3.runtime.NavBackStack
import androidx.room.`TransactorKt$$ExternalSyntheticLambda0`
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.driver.SupportSQLiteConnection
import com.calrivik.library.util.openSettingsIfRequested
import com.calrivik.passwords.data.Passkey
import com.calrivik.passwords.data.Password
import com.calrivik.passwords.data.VaultDatabase
import com.calrivik.passwords.ui.CredentialItem

class MainActivity : ComponentActivity() {
    /**
     * Holds passwords first, then passkeys; as it is lateinit, reading it before onCreate has run
     * throws.
     */
    lateinit var credentials: List<CredentialItem>
    val backStack = NavBackStack<Route>(Route.Menu)

    /**
     * The lambdas return an untyped value, and the element type of a List cast cannot be checked
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // use closes the helper once both reads are done.
        VaultDatabase(this).use { vault ->
            val connection = SupportSQLiteConnection(SupportSQLiteDatabase(vault.writableDatabase))
            val passwords = `TransactorKt$$ExternalSyntheticLambda0`(25).invoke(connection) as List<Password>
            val passkeys = `TransactorKt$$ExternalSyntheticLambda0`(23).invoke(connection) as List<Passkey>
            credentials = passwords.map { CredentialItem.PasswordItem(it) } + passkeys.map { CredentialItem.PasskeyItem(it) }
        }
        backStack.openSettingsIfRequested(this, Route.Settings)
    }
}
