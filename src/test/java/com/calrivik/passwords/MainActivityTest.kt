/*
 * Starts MainActivity under Robolectric through its two manifest entries. It checks that a
 * launcher start loads the seeded vault and stays at Menu, and that the app preferences entry
 * opens Settings.
 */
package com.calrivik.passwords

import android.content.Intent
import com.calrivik.passwords.data.VaultDatabase
import com.calrivik.passwords.ui.CredentialItem.PasskeyItem
import com.calrivik.passwords.ui.CredentialItem.PasswordItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherStartLoadsTheVaultAtMenu() {
        // Seeds one row in each table and closes the helper before the activity opens its own.
        VaultDatabase(app).use {
            it.writableDatabase.execSQL(
                "INSERT INTO Password (name, userId, password, totpSecret, websites) VALUES (?, ?, ?, ?, ?)",
                arrayOf("Mail", "ann", "secret", null, "mail.example")
            )
            it.writableDatabase.execSQL(
                "INSERT INTO Passkey (rpId, rpName, credentialId, userId, userName, userDisplayName, " +
                    "privateKeyBytes, creationTime, lastUsedTime, signCount) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf("example.com", "Example", "cred-1", "u1", "ann", "Ann", byteArrayOf(1), 1L, 2L, 3)
            )
        }
        // The manifest's launcher intent must resolve to MainActivity for this start to match the
        // one users get.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        // setup() runs onCreate, which loads the vault.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

        // credentials holds passwords before passkeys, so the destructuring follows that order.
        val (password, passkey) = activity.credentials
        assertEquals("Mail", (password as PasswordItem).password.name)
        assertEquals("cred-1", (passkey as PasskeyItem).passkey.credentialId)
        // The launch action is MAIN, so nothing is pushed.
        assertEquals(listOf(Route.Menu), activity.backStack)
    }

    @Test
    fun appPreferencesEntryOpensSettings() {
        val entry = Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(app.packageName)
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(entry, 0)!!.activityInfo.name)

        val activity = Robolectric.buildActivity(MainActivity::class.java, entry).setup().get()

        // Settings lands above the starting Menu rather than replacing it.
        assertEquals(listOf(Route.Menu, Route.Settings), activity.backStack)
        assertEquals(Intent.ACTION_MAIN, activity.intent.action)
    }
}
