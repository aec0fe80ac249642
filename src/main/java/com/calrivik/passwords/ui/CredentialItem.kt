/*
 * Wraps either a Password or a Passkey as one list item and exposes the wrapped row's id.
 */
package com.calrivik.passwords.ui

import com.calrivik.passwords.data.Passkey
import com.calrivik.passwords.data.Password

sealed class CredentialItem {
    /**
     * This is a row id within its own table, so a password and a passkey may share the same value.
     */
    abstract val id: Long

    data class PasswordItem(val password: Password) : CredentialItem() {
        override val id get() = password.id
    }

    data class PasskeyItem(val passkey: Passkey) : CredentialItem() {
        override val id get() = passkey.id
    }
}
