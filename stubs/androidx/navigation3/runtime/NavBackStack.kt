// Stand-in for Navigation 3's NavBackStack (not served here): a mutable list of routes, the last on top.
package androidx.navigation3.runtime

class NavBackStack<T>(vararg elements: T) : ArrayList<T>(elements.asList())
