// Stand-in for Unity Mediation: its main-thread holder (shrunk name); a is the Handler on the main looper.
package androidx.paging

import android.os.Handler

class m(@JvmField val a: Handler)
