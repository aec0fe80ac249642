/*
 * Converts one argument into one result, with the conversion chosen by the byte given at
 * construction. The conversions cover stepping SQLite statements and loading Passkey and Password
 * rows, restoring Compose text values from saved lists, rebuilding Jetpack credential options from
 * framework ones, creating the Passkey table, preallocating tracing packets, formatting bytes as
 * hex, building search text and normalizing TOTP secrets. Each instance keeps to one branch, and
 * the object holds no state besides that byte. The caller must pass the type its branch casts to,
 * or the cast throws ClassCastException. Any byte outside 0 to 28, negatives included, reaches the
 * final branch, which expects a Password.
 */
package androidx.room

import android.content.ComponentName
import android.credentials.CredentialOption
import android.util.Log
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.TextMotionLinearitySaver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextRangeSaver
import androidx.compose.ui.text.emojiSupportMatchSaver
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion
import androidx.credentials.GetPasswordOption
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.internal.FrameworkClassParsingException
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.AnimatedSceneKey
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.driver.SupportSQLiteConnection
import androidx.sqlite.driver.SupportSQLiteStatement
import androidx.tracing.Frame
import androidx.tracing.MetadataEntry
import androidx.tracing.Pool
import androidx.tracing.PooledTracePacketArray
import androidx.tracing.TraceEvent
import androidx.window.layout.WindowMetricsCalculator
import com.calrivik.passwords.data.Passkey
import com.calrivik.passwords.data.Password
import com.calrivik.passwords.data.toWebsites
import com.calrivik.passwords.ui.CredentialItem
import com.calrivik.passwords.ui.CredentialItem.PasskeyItem
import com.calrivik.passwords.ui.CredentialItem.PasswordItem
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/** Shared function object whose behaviour is selected by [classId]. */
class `TransactorKt$$ExternalSyntheticLambda0`(@JvmField val classId: Byte) : Function1<Any?, Any?> {

    /**
     * Returns Any?, so the caller casts the result to what its branch produces, such as a Boolean,
     * a String, a List of Passkey or Unit.
     */
    override fun invoke(o: Any?): Any? {
        // The byte widens to Int without losing its sign, so a negative classId matches no
        // numbered case and takes the else branch.
        return when (classId.toInt()) {
            0 -> {
                val statement = o as SupportSQLiteStatement
                // Runs one step and returns its Boolean, true when a row is available, so a
                // statement without rows simply executes; a returned row is never read here.
                statement.step()
            }
            1 -> {
                val list = o as List<*>
                // Saved form is a two-item list: slot 0 holds the Boolean passed to
                // PlatformParagraphStyle and slot 1 holds the saved match, with null or false
                // marking no value.
                val booleanValue = list[0] as Boolean
                val second = list[1]
                val match: EmojiSupportMatch? =
                    if (second == false || second == null) {
                        null
                    } else {
                        emojiSupportMatchSaver.restore(second) as EmojiSupportMatch
                    }
                PlatformParagraphStyle(match!!, booleanValue)
            }
            // Rebuilds the value from the Int it was saved as.
            2 -> EmojiSupportMatch(o as Int)
            3 -> LineBreak(o as Int)
            4 -> {
                val list = o as List<*>
                val first = list[0]
                // Slot 0 holds the saved linearity, with false or null treated as absent, and slot
                // 1 holds the Boolean.
                val linearity: TextMotion.Linearity? =
                    if (first == false || first == null) {
                        null
                    } else {
                        TextMotionLinearitySaver.restore(first) as TextMotion.Linearity
                    }
                linearity!!
                val booleanValue = list[1] as Boolean
                TextMotion(linearity, booleanValue)
            }
            // Rebuilds the linearity from its saved Int.
            5 -> TextMotion.Linearity(o as Int)
            6 -> {
                val list = o as List<*>
                val first = list[0]
                // Slot 0 holds a saved AnnotatedString and slot 1 a saved selection range, each
                // restored through its own saver.
                val string: AnnotatedString? =
                    if (first == false || first == null) {
                        null
                    } else {
                        AnnotatedStringSaver.restore(first) as AnnotatedString
                    }
                string!!
                val second = list[1]
                val range: TextRange? =
                    if (second == false || second == null) {
                        null
                    } else {
                        TextRangeSaver.restore(second) as TextRange
                    }
                // The last argument is the composition range, so the restored value has text and
                // selection but no composition.
                TextFieldValue(string, range!!, null)
            }
            // Two-digit uppercase hex; the formatter treats a negative Byte as unsigned, so 10
            // gives "0A" and -1 gives "FF".
            7 -> String.format("%02X", o as Byte)
            8 -> {
                // Case 8 rebuilds a Jetpack option from the framework CredentialOption, choosing
                // the branch by its type string and reading the settings from its retrieval
                // bundle.
                val option = o as CredentialOption
                val type = option.type
                val credentialRetrievalData = option.credentialRetrievalData
                val candidateQueryData = option.candidateQueryData
                val allowedProviders: Set<ComponentName> = option.allowedProviders
                // Catches only FrameworkClassParsingException, so any type that fails to parse, or
                // is not recognised, drops to the custom path below instead of escaping.
                try {
                    when (type) {
                        "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL" -> {
                            // A public-key type is accepted only when the bundle's subtype key
                            // names the get-public-key option; otherwise it goes to the custom
                            // path.
                            if (credentialRetrievalData.getString("androidx.credentials.BUNDLE_KEY_SUBTYPE") !=
                                "androidx.credentials.BUNDLE_VALUE_SUBTYPE_GET_PUBLIC_KEY_CREDENTIAL_OPTION"
                            ) {
                                throw FrameworkClassParsingException()
                            }
                            // Any failure inside, including a missing request JSON hitting the !!
                            // or the IllegalArgumentException below, becomes
                            // FrameworkClassParsingException and so leads to the custom path.
                            try {
                                val requestJson = credentialRetrievalData.getString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON")
                                val clientDataHash = credentialRetrievalData.getByteArray("androidx.credentials.BUNDLE_KEY_CLIENT_DATA_HASH")
                                requestJson!!
                                // Priority defaults to 100 when the bundle has no priority entry.
                                val priority = credentialRetrievalData.getInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 100)
                                val publicKeyOption = GetPublicKeyCredentialOption(
                                    "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL",
                                    credentialRetrievalData, candidateQueryData, true, allowedProviders, priority
                                )
                                publicKeyOption.requestJson = requestJson
                                publicKeyOption.clientDataHash = clientDataHash
                                // The JSON is valid only when non-empty and its first value parses
                                // as an object or array: "{}" passes, while "42" parses to a
                                // number and is rejected.
                                if (requestJson.isNotEmpty()) {
                                    val valid = try {
                                        val json = JSONTokener(requestJson).nextValue()
                                        json is JSONObject || json is JSONArray
                                    } catch (e: Exception) {
                                        false
                                    }
                                    if (valid) {
                                        return publicKeyOption
                                    }
                                }
                                throw IllegalArgumentException("requestJson must not be empty, and must be a valid JSON")
                            } catch (e: Exception) {
                                throw FrameworkClassParsingException()
                            }
                        }
                        "android.credentials.TYPE_PASSWORD_CREDENTIAL" -> {
                            // Password options are never rejected here; absent keys give
                            // auto-select false and priority 1000.
                            val isAutoSelectAllowed = credentialRetrievalData.getBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
                            val priority = credentialRetrievalData.getInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 1000)
                            return GetPasswordOption(
                                "android.credentials.TYPE_PASSWORD_CREDENTIAL",
                                credentialRetrievalData, candidateQueryData, isAutoSelectAllowed, allowedProviders, priority
                            )
                        }
                        "androidx.credentials.TYPE_DIGITAL_CREDENTIAL" -> {
                            // Mirrors the public-key branch without a subtype check: the request
                            // JSON must be a non-empty object or array, or the option goes to the
                            // custom path.
                            try {
                                val requestJson = credentialRetrievalData.getString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON")!!
                                val isAutoSelectAllowed = credentialRetrievalData.getBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
                                val priority = credentialRetrievalData.getInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 100)
                                val digitalOption = GetPasswordOption(
                                    "androidx.credentials.TYPE_DIGITAL_CREDENTIAL",
                                    credentialRetrievalData, candidateQueryData, isAutoSelectAllowed, allowedProviders, priority
                                )
                                if (requestJson.isNotEmpty()) {
                                    // Parse errors are swallowed here so that the
                                    // IllegalArgumentException below is thrown and converted in
                                    // turn.
                                    try {
                                        val json = JSONTokener(requestJson).nextValue()
                                        if (json is JSONObject || json is JSONArray) {
                                            return digitalOption
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                                throw IllegalArgumentException("credentialJson must not be empty, and must be a valid JSON")
                            } catch (e: Exception) {
                                throw FrameworkClassParsingException()
                            }
                        }
                        else -> throw FrameworkClassParsingException()
                    }
                } catch (e: FrameworkClassParsingException) {
                }
                // Unknown or unparsable types fall back to a custom option
                val isAutoSelectAllowed = credentialRetrievalData.getBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
                // Custom options default to priority 2000 when the bundle carries none.
                val priority = credentialRetrievalData.getInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 2000)
                val customOption = GetPasswordOption(
                    type, credentialRetrievalData, candidateQueryData, isAutoSelectAllowed, allowedProviders, priority
                )
                // Checks run after building the option: an empty type, or a priority of exactly
                // 100, throws IllegalArgumentException outside any catch. A public-key option
                // whose JSON fails validation while its bundle says priority 100 therefore ends
                // here with an exception.
                if (type.length > 0) {
                    if (priority != 100) {
                        return customOption
                    }
                    throw IllegalArgumentException("Custom types should not have passkey level priority.")
                }
                throw IllegalArgumentException("type should not be empty")
            }
            // Ignores its argument and returns Unit.
            9 -> Unit
            // Keys the animation by the given scene.
            10 -> AnimatedSceneKey(o as Scene)
            // Cross-fade lasting 700 ms each way; case 12 builds the same transform.
            11 -> ContentTransform(fadeIn(tween(700)), fadeOut(tween(700)))
            12 -> ContentTransform(fadeIn(tween(700)), fadeOut(tween(700)))
            // Collects the first column of every row into a set, so repeated values appear once
            // and an empty result gives an empty set; each Long is narrowed with toInt.
            13 -> {
                val statement = o as SupportSQLiteStatement
                buildSet {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            14 -> false
            // Preallocates a packet array of 32 TraceEvents, each with 4 MetadataEntry and 4 Frame
            // slots ready for reuse.
            15 -> {
                val pool = o as Pool
                val events = Array(32) {
                    val metadataEntries = ArrayList<MetadataEntry>(4)
                    repeat(4) { metadataEntries.add(MetadataEntry()) }
                    val frames = ArrayList<Frame>(4)
                    repeat(4) {
                        val frame = Frame()
                        frame.name = null
                        frame.sourceFile = null
                        // Frames start blank, with no name, no source file and line number -1.
                        frame.lineNumber = -1
                        frames.add(frame)
                    }
                    val event = TraceEvent(0.toByte())
                    event.metadataEntries = metadataEntries
                    // An index of -1 means no metadata entry or frame of this event is in use yet.
                    event.lastMetadataEntryIndex = -1
                    event.frames = frames
                    event.lastFrameIndex = -1
                    event
                }
                val array = PooledTracePacketArray()
                // The array records the pool given as argument as its owner and starts with
                // fillCount 0, meaning no packet is filled.
                array.owner = pool
                array.packets = events
                array.fillCount = 0
                array
            }
            // Returns the argument unchanged, only cast to WindowMetricsCalculator.
            16 -> o as WindowMetricsCalculator
            17 -> {
                val file = o as File
                // True only when the path exists and is a regular file, so a directory or a
                // missing path gives false.
                file.isFile
            }
            18 -> {
                // The argument is the advertising result; only false logs a warning, and the call
                // always returns Unit.
                if (!(o as Boolean)) {
                    Log.w("CableSession", "BLE advertising unavailable; proximity check may fail")
                }
                Unit
            }
            19 -> {
                val entry = o as Map.Entry<*, *>
                "${entry.key}=${entry.value}"
            }
            // Masks to 0..255 before formatting, so -1 becomes 255 and gives lowercase "ff"; case
            // 22 behaves the same.
            20 -> String.format("%02x", (o as Byte).toInt() and 0xff)
            21 -> {
                val passkey = o as Passkey
                "credId=" + passkey.credentialId
            }
            22 -> String.format("%02x", (o as Byte).toInt() and 0xff)
            23 -> {
                val connection = o as SupportSQLiteConnection
                // Reads every Passkey row in the order SQLite returns them, with no filter; an
                // empty table gives an empty list.
                val statement = connection.prepare("SELECT * FROM Passkey")
                try {
                    // Column positions are looked up by name, so the mapping does not depend on
                    // column order, but a missing column throws before any row is read.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val rpIdIndex = getColumnIndexOrThrow(statement, "rpId")
                    val rpNameIndex = getColumnIndexOrThrow(statement, "rpName")
                    val credentialIdIndex = getColumnIndexOrThrow(statement, "credentialId")
                    val userIdIndex = getColumnIndexOrThrow(statement, "userId")
                    val userNameIndex = getColumnIndexOrThrow(statement, "userName")
                    val userDisplayNameIndex = getColumnIndexOrThrow(statement, "userDisplayName")
                    val privateKeyBytesIndex = getColumnIndexOrThrow(statement, "privateKeyBytes")
                    val creationTimeIndex = getColumnIndexOrThrow(statement, "creationTime")
                    val lastUsedTimeIndex = getColumnIndexOrThrow(statement, "lastUsedTime")
                    val signCountIndex = getColumnIndexOrThrow(statement, "signCount")
                    val list = ArrayList<Passkey>()
                    while (statement.step()) {
                        list.add(
                            Passkey(
                                statement.getLong(idIndex),
                                statement.getText(rpIdIndex),
                                statement.getText(rpNameIndex),
                                statement.getText(credentialIdIndex),
                                statement.getText(userIdIndex),
                                statement.getText(userNameIndex),
                                statement.getText(userDisplayNameIndex),
                                statement.getBlob(privateKeyBytesIndex),
                                statement.getLong(creationTimeIndex),
                                statement.getLong(lastUsedTimeIndex),
                                statement.getLong(signCountIndex).toInt()
                            )
                        )
                    }
                    list
                } finally {
                    // Closing in finally frees the prepared statement even when a column lookup or
                    // a row read throws.
                    statement.close()
                }
            }
            24 -> {
                val connection = o as SupportSQLiteConnection
                // Same query and mapping as case 23, returning every Passkey row.
                val statement = connection.prepare("SELECT * FROM Passkey")
                try {
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val rpIdIndex = getColumnIndexOrThrow(statement, "rpId")
                    val rpNameIndex = getColumnIndexOrThrow(statement, "rpName")
                    val credentialIdIndex = getColumnIndexOrThrow(statement, "credentialId")
                    val userIdIndex = getColumnIndexOrThrow(statement, "userId")
                    val userNameIndex = getColumnIndexOrThrow(statement, "userName")
                    val userDisplayNameIndex = getColumnIndexOrThrow(statement, "userDisplayName")
                    val privateKeyBytesIndex = getColumnIndexOrThrow(statement, "privateKeyBytes")
                    val creationTimeIndex = getColumnIndexOrThrow(statement, "creationTime")
                    val lastUsedTimeIndex = getColumnIndexOrThrow(statement, "lastUsedTime")
                    val signCountIndex = getColumnIndexOrThrow(statement, "signCount")
                    val list = ArrayList<Passkey>()
                    while (statement.step()) {
                        list.add(
                            Passkey(
                                statement.getLong(idIndex),
                                statement.getText(rpIdIndex),
                                statement.getText(rpNameIndex),
                                statement.getText(credentialIdIndex),
                                statement.getText(userIdIndex),
                                statement.getText(userNameIndex),
                                statement.getText(userDisplayNameIndex),
                                statement.getBlob(privateKeyBytesIndex),
                                statement.getLong(creationTimeIndex),
                                statement.getLong(lastUsedTimeIndex),
                                statement.getLong(signCountIndex).toInt()
                            )
                        )
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            25 -> {
                val connection = o as SupportSQLiteConnection
                // Reads every Password row into a list and closes the statement in finally, as the
                // Passkey loaders do.
                val statement = connection.prepare("SELECT * FROM Password")
                try {
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val userIdIndex = getColumnIndexOrThrow(statement, "userId")
                    val passwordIndex = getColumnIndexOrThrow(statement, "password")
                    val totpSecretIndex = getColumnIndexOrThrow(statement, "totpSecret")
                    val websitesIndex = getColumnIndexOrThrow(statement, "websites")
                    val list = ArrayList<Password>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val name = statement.getText(nameIndex)
                        val userId = statement.getText(userIdIndex)
                        val password = statement.getText(passwordIndex)
                        // totpSecret is the one nullable column here, so it is tested with isNull
                        // before reading; the other text columns are read directly.
                        val totpSecret = if (statement.isNull(totpSecretIndex)) null else statement.getText(totpSecretIndex)
                        // The websites column holds text that toWebsites turns into the value
                        // Password expects.
                        val websites = toWebsites(statement.getText(websitesIndex))
                        list.add(Password(id, name, userId, password, totpSecret, websites))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            26 -> {
                val connection = o as SupportSQLiteConnection
                // Same query and mapping as case 25.
                val statement = connection.prepare("SELECT * FROM Password")
                try {
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val userIdIndex = getColumnIndexOrThrow(statement, "userId")
                    val passwordIndex = getColumnIndexOrThrow(statement, "password")
                    val totpSecretIndex = getColumnIndexOrThrow(statement, "totpSecret")
                    val websitesIndex = getColumnIndexOrThrow(statement, "websites")
                    val list = ArrayList<Password>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val name = statement.getText(nameIndex)
                        val userId = statement.getText(userIdIndex)
                        val password = statement.getText(passwordIndex)
                        val totpSecret = if (statement.isNull(totpSecretIndex)) null else statement.getText(totpSecretIndex)
                        val websites = toWebsites(statement.getText(websitesIndex))
                        list.add(Password(id, name, userId, password, totpSecret, websites))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            27 -> {
                val database = o as SupportSQLiteDatabase
                // Does nothing if a table named Passkey already exists, even with other columns.
                // The columns created match the names case 23 reads, with id assigned
                // automatically.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Passkey` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `rpId` TEXT NOT NULL,\n                        `rpName` TEXT NOT NULL,\n                        `credentialId` TEXT NOT NULL,\n                        `userId` TEXT NOT NULL,\n                        `userName` TEXT NOT NULL,\n                        `userDisplayName` TEXT NOT NULL,\n                        `privateKeyBytes` BLOB NOT NULL,\n                        `creationTime` INTEGER NOT NULL,\n                        `lastUsedTime` INTEGER NOT NULL,\n                        `signCount` INTEGER NOT NULL\n                    )")
                Unit
            }
            28 -> {
                // Text a credential is matched against when searching
                val item = o as CredentialItem
                // The when covers both item kinds and joins their fields with single spaces. A
                // password named "Mail" for user "u" with sites a.com and b.com gives "Mail u
                // a.com b.com"; a passkey gives rpName, rpId and userName.
                when (item) {
                    is PasswordItem -> {
                        val password = item.password
                        password.name + " " + password.userId + " " + password.websites.joinToString(" ")
                    }
                    is PasskeyItem -> {
                        val passkey = item.passkey
                        passkey.rpName + " " + passkey.rpId + " " + passkey.userName
                    }
                }
            }
            else -> {
                // Blank TOTP secrets are stored as null
                val password = o as Password
                val totpSecret = password.totpSecret
                // A secret of only whitespace, such as "  ", becomes null, while "ABC" is kept.
                val secret = if (totpSecret != null && !totpSecret.isBlank()) totpSecret else null
                // Returns a new Password from copy with only totpSecret changed; the argument
                // object itself is not modified.
                password.copy(totpSecret = secret)
            }
        }
    }
}
