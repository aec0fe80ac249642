// Stand-in for androidx.credentials' parsing failure (not served here).
package androidx.credentials.internal

class FrameworkClassParsingException : Exception()
