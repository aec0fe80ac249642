// Stand-in for Navigation 3's Scene (not served here).
package androidx.navigation3.scene

interface Scene
