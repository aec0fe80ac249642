/*
 * Calls TransactorKt$$ExternalSyntheticLambda0 for one class id at a time under Robolectric. It
 * covers vault reads and Passkey table creation against real SQLite databases, search text,
 * credential option parsing, small formatters, saver restores, scene transitions, statement
 * helpers and a trace pool. Reads go through a connection that records each statement it prepares,
 * so the tests can check that every cursor was closed, even when the read threw.
 */
package androidx.room

import android.credentials.CredentialOption
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Parcel
import androidx.compose.animation.ContentTransform
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion
import androidx.credentials.GetPasswordOption
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.AnimatedSceneKey
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.driver.SupportSQLiteConnection
import androidx.sqlite.driver.SupportSQLiteStatement
import androidx.tracing.Pool
import androidx.tracing.PooledTracePacketArray
import com.calrivik.passwords.data.Passkey
import com.calrivik.passwords.data.Password
import com.calrivik.passwords.data.VaultDatabase
import com.calrivik.passwords.ui.CredentialItem.PasskeyItem
import com.calrivik.passwords.ui.CredentialItem.PasswordItem
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TransactorKtTest {
    /**
     * Builds the lambda for the given id and invokes it once with o; the result comes back
     * untyped.
     */
    private fun lambda(classId: Int, o: Any?) = `TransactorKt$$ExternalSyntheticLambda0`(classId.toByte()).invoke(o)

    /**
     * Matches the row that insertPasskey writes into a fresh vault, where the first autoincrement
     * id is 1.
     */
    private val passkey = Passkey(1, "example.com", "Example", "cred-1", "u1", "ann", "Ann", byteArrayOf(7), 10, 20, 3)
    /**
     * Matches the first Password row in vaultReadsGiveEveryFieldBack; its websites text splits
     * into these two entries.
     */
    private val password = Password(1, "Mail", "ann", "secret", null, listOf("mail.example", "web.example"))

    // Statements that the connection prepares, so a test can see that each was closed.
    private val prepared = mutableListOf<SupportSQLiteStatement>()

    private fun connectionTo(database: SQLiteDatabase) = object : SupportSQLiteConnection(SupportSQLiteDatabase(database)) {
        override fun prepare(sql: String) = super.prepare(sql).also { prepared.add(it) }
    }

    /**
     * Opening the writable database runs VaultDatabase.onCreate, so both tables exist.
     */
    private fun vault() = VaultDatabase(RuntimeEnvironment.getApplication()).writableDatabase

    private fun insertPasskey(database: SQLiteDatabase) = database.execSQL(
        "INSERT INTO Passkey (rpId, rpName, credentialId, userId, userName, userDisplayName, privateKeyBytes, " +
            "creationTime, lastUsedTime, signCount) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        arrayOf("example.com", "Example", "cred-1", "u1", "ann", "Ann", byteArrayOf(7), 10L, 20L, 3)
    )

    @Test
    fun vaultReadsGiveEveryFieldBack() {
        val database = vault()
        insertPasskey(database)
        val insertPassword = "INSERT INTO Password (name, userId, password, totpSecret, websites) VALUES (?, ?, ?, ?, ?)"
        database.execSQL(insertPassword, arrayOf("Mail", "ann", "secret", null, "mail.example\nweb.example"))
        database.execSQL(insertPassword, arrayOf("Bank", "bob", "pin", "JBSWY3DP", ""))
        val connection = connectionTo(database)

        // Ids 23 and 24 are each expected to read back the single Passkey row.
        for (classId in listOf(23, 24)) {
            val read = (lambda(classId, connection) as List<*>).single() as Passkey
            // The copy swaps in the fixture's array because data class equals compares ByteArray
            // fields by reference; the next line checks the bytes themselves.
            assertEquals(passkey, read.copy(privateKeyBytes = passkey.privateKeyBytes))
            assertArrayEquals(byteArrayOf(7), read.privateKeyBytes)
        }
        // Ids 25 and 26 give both rows in id order: the empty websites text of row 2 becomes an
        // empty list, and row 1's null totpSecret stays null.
        for (classId in listOf(25, 26)) {
            assertEquals(
                listOf(password, Password(2, "Bank", "bob", "pin", "JBSWY3DP", emptyList())),
                lambda(classId, connection)
            )
        }
        // Every statement that the reads prepared must have its cursor closed.
        assertTrue(prepared.all { it.cursor.isClosed })
    }

    @Test
    fun vaultReadOfATableWithoutAReadColumnThrowsAndCloses() {
        val database = SQLiteDatabase.create(null)
        // Password lacks totpSecret and Passkey has only id and rpId, so every read meets a column
        // it cannot find.
        database.execSQL("CREATE TABLE Password (id INTEGER, name TEXT, userId TEXT, password TEXT, websites TEXT)")
        database.execSQL("CREATE TABLE Passkey (id INTEGER, rpId TEXT)")
        val connection = connectionTo(database)

        for (classId in 23..26) {
            assertThrows(IllegalArgumentException::class.java) { lambda(classId, connection) }
        }
        // Four statements are prepared, one per id, and each is closed even though its read threw.
        assertEquals(4, prepared.size)
        assertTrue(prepared.all { it.cursor.isClosed })
    }

    @Test
    fun passkeyTableCreationRerunKeepsRows() {
        val database = vault()
        insertPasskey(database)
        // Running the Passkey table creation again on a vault that already has the table must
        // neither fail nor drop the row inserted above.
        lambda(27, SupportSQLiteDatabase(database))
        assertEquals(1, (lambda(23, connectionTo(database)) as List<*>).size)
    }

    @Test
    fun searchTextAndBlankTotpSecret() {
        // Id 28 joins fields with single spaces: a password's name, user id and websites, or a
        // passkey's rpName, rpId and userName.
        assertEquals("Mail ann mail.example web.example", lambda(28, PasswordItem(password)))
        assertEquals("Example example.com ann", lambda(28, PasskeyItem(passkey)))

        // Id 29 turns an all-blank totpSecret into null and leaves a non-blank one unchanged.
        assertNull((lambda(29, password.copy(totpSecret = "  ")) as Password).totpSecret)
        assertEquals("JBSWY3DP", (lambda(29, password.copy(totpSecret = "JBSWY3DP")) as Password).totpSecret)
    }

    /**
     * Builds a framework option of the given type whose candidate query bundle is empty.
     */
    private fun frameworkOption(type: String, data: Bundle): CredentialOption =
        CredentialOption.Builder(type, data, Bundle()).build()

    /**
     * This request data marks the option as a public key credential request and carries its JSON
     * and a client data hash.
     */
    private fun publicKeyData(requestJson: String) = Bundle().apply {
        putString("androidx.credentials.BUNDLE_KEY_SUBTYPE", "androidx.credentials.BUNDLE_VALUE_SUBTYPE_GET_PUBLIC_KEY_CREDENTIAL_OPTION")
        putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", requestJson)
        putByteArray("androidx.credentials.BUNDLE_KEY_CLIENT_DATA_HASH", byteArrayOf(1, 2))
    }

    @Test
    fun credentialOptionsParseOrFallBackToCustom() {
        val publicKeyType = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"
        // A JSON object request parses into a GetPublicKeyCredentialOption that carries the same
        // JSON and hash, with priority hint 100.
        val publicKey = lambda(8, frameworkOption(publicKeyType, publicKeyData("{\"challenge\":\"abc\"}")))
            as GetPublicKeyCredentialOption
        assertEquals("{\"challenge\":\"abc\"}", publicKey.requestJson)
        assertArrayEquals(byteArrayOf(1, 2), publicKey.clientDataHash)
        assertEquals(100, publicKey.typePriorityHint)

        // Neither 42, which is not a JSON object, nor an empty request parses, so both come back
        // as a GetPasswordOption that keeps the public key type, with priority 2000.
        for (request in listOf("42", "")) {
            val custom = lambda(8, frameworkOption(publicKeyType, publicKeyData(request))) as GetPasswordOption
            assertEquals(publicKeyType to 2000, custom.type to custom.typePriorityHint)
        }

        // A password request gets priority hint 1000.
        val passwordOption = lambda(8, frameworkOption("android.credentials.TYPE_PASSWORD_CREDENTIAL", Bundle())) as GetPasswordOption
        assertEquals(1000, passwordOption.typePriorityHint)

        val digitalType = "androidx.credentials.TYPE_DIGITAL_CREDENTIAL"
        val digitalData = Bundle().apply { putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", "not json") }
        // A digital credential request whose JSON does not parse also falls back, with priority
        // 2000.
        val digital = lambda(8, frameworkOption(digitalType, digitalData)) as GetPasswordOption
        assertEquals(digitalType to 2000, digital.type to digital.typePriorityHint)

        val unknown = lambda(8, frameworkOption("com.example.TYPE", Bundle())) as GetPasswordOption
        assertEquals("com.example.TYPE" to 2000, unknown.type to unknown.typePriorityHint)
    }

    @Test
    fun credentialOptionWithEmptyTypeOrPasskeyPriorityThrows() {
        val passkeyPriority = Bundle().apply { putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 100) }
        // A custom type whose data asks for priority 100, the hint that parsed public key options
        // get, is refused.
        val passkeyLevel = assertThrows(IllegalArgumentException::class.java) {
            lambda(8, frameworkOption("com.example.TYPE", passkeyPriority))
        }
        assertEquals("Custom types should not have passkey level priority.", passkeyLevel.message)

        // The framework's builder refuses an empty type, but one can still arrive in a parcel.
        val parcel = Parcel.obtain()
        frameworkOption("x", Bundle()).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Overwrites the option's leading type string with an empty one, so this relies on the
        // type being written first. Both x and the empty string take a 4-byte length plus one
        // padded 4-byte word, so the fields after the type stay in place.
        parcel.writeString8("")
        parcel.setDataPosition(0)
        val emptyType = CredentialOption.CREATOR.createFromParcel(parcel)
        assertEquals("type should not be empty", assertThrows(IllegalArgumentException::class.java) { lambda(8, emptyType) }.message)
    }

    @Test
    fun smallFormatters() {
        // Id 7 gives the unsigned byte as two uppercase hex digits: -1 is 255, FF, and 10 is 0A.
        assertEquals(listOf("FF", "0A"), listOf(-1, 10).map { lambda(7, it.toByte()) })
        for (classId in listOf(20, 22)) {
            // Ids 20 and 22 give the lowercase form: -86 is 170, aa.
            assertEquals(listOf("aa", "0a"), listOf(-86, 10).map { lambda(classId, it.toByte()) })
        }
        assertEquals("credId=cred-1", lambda(21, passkey))
        assertEquals("a=1", lambda(19, mapOf("a" to 1).entries.single()))

        // Id 18 logs once under the CableSession tag for false and not at all for true.
        lambda(18, true)
        assertTrue(ShadowLog.getLogsForTag("CableSession").isEmpty())
        lambda(18, false)
        assertEquals(1, ShadowLog.getLogsForTag("CableSession").size)

        val file = File.createTempFile("vault", ".txt")
        // Id 17 gives true for the temp file and false for its directory.
        assertEquals(listOf(true, false), listOf(file, file.parentFile).map { lambda(17, it) })
    }

    @Test
    fun textStateRestoresThroughTheSavers() {
        // Each saver reads its list in a fixed order; id 1 wants the Boolean first, then the emoji
        // support match value.
        assertEquals(PlatformParagraphStyle(EmojiSupportMatch(2), true), lambda(1, listOf(true, 2)))
        assertEquals(LineBreak(513), lambda(3, 513))
        // Id 4 reads the linearity value first, then the Boolean.
        assertEquals(TextMotion(TextMotion.Linearity(1), false), lambda(4, listOf(1, false)))
        // Id 6 takes the text and a start and end pair, giving selection 1 to 3 and no
        // composition.
        assertEquals(
            TextFieldValue(AnnotatedString("vault"), TextRange(1, 3), null),
            lambda(6, listOf("vault", listOf(1, 3)))
        )
    }

    @Test
    fun textStateWithANullEntryThrows() {
        // A null in a slot where these savers expect a value throws NullPointerException.
        for ((classId, saved) in listOf(1 to listOf(null, 2), 4 to listOf(1, null), 6 to listOf(null, listOf(1, 3)))) {
            assertThrows(NullPointerException::class.java) { lambda(classId, saved) }
        }
    }

    @Test
    fun sceneKeyAndFades() {
        val scene = object : Scene {}
        // Id 10 keys the transition by the scene object itself.
        assertSame(scene, (lambda(10, scene) as AnimatedSceneKey).scene)
        for (classId in listOf(11, 12)) {
            // Ids 11 and 12 are passed null, and each builds a 700 ms fade in paired with a 700 ms
            // fade out.
            val transform = lambda(classId, null) as ContentTransform
            assertEquals(700 to 700, transform.targetContentEnter.fade.durationMillis to transform.initialContentExit.fade.durationMillis)
        }
    }

    @Test
    fun roomStatementHelpers() {
        val database = SQLiteDatabase.create(null)
        database.execSQL("CREATE TABLE Ids (id INTEGER)")
        val connection = connectionTo(database)
        // Id 0 reports whether stepping the statement yields a row: false on the empty table and
        // true after the inserts.
        assertEquals(false, lambda(0, connection.prepare("SELECT id FROM Ids")))
        for (id in listOf(3L, 3L, 4L)) database.execSQL("INSERT INTO Ids (id) VALUES (?)", arrayOf(id))
        assertEquals(true, lambda(0, connection.prepare("SELECT id FROM Ids")))
        // Id 13 collects the column into a set of Ints, so rows 3, 3 and 4 give 3 and 4.
        assertEquals(setOf(3, 4), lambda(13, connection.prepare("SELECT id FROM Ids")))
    }

    @Test
    fun tracePoolIsFilledWithEmptyEvents() {
        val pool = Pool()
        // Id 15 makes an empty array owned by the pool, with 32 packets already allocated.
        val array = lambda(15, pool) as PooledTracePacketArray
        assertSame(pool, array.owner)
        assertEquals(0, array.fillCount)
        assertEquals(32, array.packets.size)
        for (event in array.packets) {
            // Each event starts with 4 metadata slots and 4 frames, and with -1 as both of its
            // last indices.
            assertEquals(listOf(4, 4, -1, -1), listOf(event.metadataEntries.size, event.frames.size, event.lastMetadataEntryIndex, event.lastFrameIndex))
            assertTrue(event.frames.all { it.name == null && it.sourceFile == null && it.lineNumber == -1 })
        }
    }
}
