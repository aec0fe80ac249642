/*
 * Lists the screens the back stack can hold; the two page routes carry the row id to show.
 */
package com.calrivik.passwords

sealed interface Route {
    data object Menu : Route
    data class PasswordPage(val id: Long) : Route
    data class PasskeyPage(val id: Long) : Route
    data object Settings : Route
}
