package com.calrivik.library.util

// A row of the vault database, known by its id.
interface DatabaseItem {
    val id: Long
}
