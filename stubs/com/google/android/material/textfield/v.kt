// Stand-in for Material's password toggle delegate: holds the field, q() logs the refresh.
package com.google.android.material.textfield

import android.util.Log
import android.widget.EditText

class v(var f: EditText?) {
    fun q() { Log.d("Material", "v.q") }
}
