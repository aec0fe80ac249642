/*
 * Holds a stored passkey, one field per Passkey table column, with id as its DatabaseItem key.
 */
package com.calrivik.passwords.data

import com.calrivik.library.util.DatabaseItem

/**
 * The generated equals compares privateKeyBytes by reference, so equal bytes held in separate
 * arrays make two Passkeys unequal.
 */
data class Passkey(
    override val id: Long,
    val rpId: String,
    val rpName: String,
    val credentialId: String,
    val userId: String,
    val userName: String,
    val userDisplayName: String,
    val privateKeyBytes: ByteArray,
    val creationTime: Long,
    val lastUsedTime: Long,
    val signCount: Int
) : DatabaseItem
