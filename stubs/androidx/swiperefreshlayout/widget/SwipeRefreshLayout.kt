// Stand-in for AndroidX SwipeRefreshLayout: a drag down starts the spinner and calls the listener.
package androidx.swiperefreshlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class SwipeRefreshLayout(c: Context, a: AttributeSet?) : FrameLayout(c, a) {
    fun interface h { fun a() }

    var isRefreshing = false
    private var l: h? = null
    private var y = 0f

    fun setOnRefreshListener(l: h) { this.l = l }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) y = e.y
        else if (e.action == MotionEvent.ACTION_UP && !isRefreshing && e.y - y > 100) {
            isRefreshing = true
            l?.a()
        }
        return super.dispatchTouchEvent(e)
    }
}
