/*
 * Routes a click to a handler chosen by kind. Kind 3 toggles whether delegate's text field f masks
 * its characters as a password, keeping the cursor where it was.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.text.method.PasswordTransformationMethod
import android.view.View

import com.google.android.material.textfield.v
import com.inmobi.media.s4
import com.melvemex.mcpeskinnwalkermodpack.view.SearchActivitynika

/**
 * kind picks the handler. Value 2 and anything above 4 fall through to search, so target must then
 * be SearchActivitynika.
 */
class j(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> e.a(target as e, view)
            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a.c(target as com.applovin.impl.mediation.debugger.ui.testmode.a, view)
            3 -> {
                val delegate = target as v
                val selectionEnd: Int

                // When f is null the click does nothing at all, and q is not called.
                if (delegate.f != null) {
                    // The selection end is read before the transformation method changes, so the
                    // cursor can be put back at the same position afterwards.
                    selectionEnd = delegate.f!!.selectionEnd
                    // タップ時にパスワードの表示・非表示切り替え
                    if (delegate.f != null && delegate.f!!.transformationMethod is PasswordTransformationMethod) {
                        // 非表示→表示
                        delegate.f!!.transformationMethod = null
                    } else {
                        // 表示→非表示
                        delegate.f!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // getSelectionEnd gives -1 when the field has no selection, so only a real
                    // position is restored.
                    if (selectionEnd >= 0) {
                        delegate.f!!.setSelection(selectionEnd)
                    }
                    // Called once per toggle, after the field has been updated.
                    delegate.q()
                }
            }
            4 -> s4.a(target as s4, view)
            else -> (target as SearchActivitynika).performSearch()
        }
    }
}
