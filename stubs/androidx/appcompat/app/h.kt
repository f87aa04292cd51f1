// Stand-in for AppCompat's AlertDialog: h.a builds a framework AlertDialog from its params.
package androidx.appcompat.app

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface.OnClickListener

class h {
    class p {
        var k = true
        var d: CharSequence? = null
        var f: CharSequence? = null
    }

    class a(c: Context) {
        val a = p()
        private val b = AlertDialog.Builder(c)

        fun b(t: CharSequence, l: OnClickListener?) { b.setNegativeButton(t, l) }
        fun c(t: CharSequence, l: OnClickListener) { b.setPositiveButton(t, l) }
        /**
         * Creates a framework android.app.AlertDialog, where AppCompat's builder creates its own
         * AlertDialog class.
         */
        fun a(): AlertDialog = b.setCancelable(a.k).setTitle(a.d).setMessage(a.f).create()
    }
}
