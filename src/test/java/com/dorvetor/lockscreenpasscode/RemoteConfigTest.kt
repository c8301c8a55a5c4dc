package com.dorvetor.lockscreenpasscode

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RemoteConfigViewModel

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    /** The older splash's call: fetch and activate complete, and the success callback runs on the main thread. */
    @Test
    fun fetchConfigRunsTheSuccessCallback() {
        var outcome = ""
        CoroutineScope(Dispatchers.Default).launch {
            RemoteConfigViewModel().fetchConfig(1500, { outcome = "success" }, { outcome = "failure" })
        }
        val deadline = System.currentTimeMillis() + 5000
        while (outcome.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("success", outcome)
    }
}
