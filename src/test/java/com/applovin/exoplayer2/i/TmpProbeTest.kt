package com.applovin.exoplayer2.i
import android.text.method.PasswordTransformationMethod
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
@RunWith(RobolectricTestRunner::class)
class TmpProbeTest {
    @After fun tearDown() = org.koin.core.context.stopKoin()
    @Test fun probe() {
        val et = android.widget.EditText(RuntimeEnvironment.getApplication())
        et.transformationMethod = PasswordTransformationMethod.getInstance()
        et.setText("secret"); et.setSelection(3)
        et.transformationMethod = null
        Assert.assertEquals(-99, et.selectionEnd)
    }
}
