package com.calrivik.passwords.data

import com.calrivik.library.util.DatabaseItem

data class Password(
    override val id: Long,
    val name: String,
    val userId: String,
    val password: String,
    val totpSecret: String?,
    val websites: List<String>
) : DatabaseItem

// The websites column holds one website a line; empty text is no website.
fun toWebsites(text: String): List<String> = if (text.isEmpty()) emptyList() else text.split("\n")
