// Stand-in for Navigation 3's AnimatedSceneKey (not served here): the key a scene animates under.
package androidx.navigation3.ui

import androidx.navigation3.scene.Scene

data class AnimatedSceneKey(val scene: Scene)
