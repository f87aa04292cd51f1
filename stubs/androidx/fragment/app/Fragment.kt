// Stand-in for AndroidX Fragment: the framework Fragment with its shrunk accessors.
package androidx.fragment.app

/**
 * Extends the framework Fragment, which AndroidX's Fragment does not.
 */
open class Fragment : android.app.Fragment() {
    fun b0(): android.app.Activity = activity
    fun j(): android.content.Context = context
}
