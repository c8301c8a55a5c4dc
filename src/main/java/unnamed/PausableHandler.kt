package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

/**
 * A count-up timer on the main looper that can be paused: message 1 is one tick. While isPaused
 * no tick is scheduled; posting message 1 again resumes it from where it stopped.
 */
open class PausableHandler {

    var isActive = false
    var isPaused = false
    private var totalMillis = 0L
    private var elapsed = 0L
    private var lastTick = 0L
    private var onTick: (Long) -> Unit = {}

    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what != 1) return
            synchronized(this@PausableHandler) {
                // While stopped or paused, the tick is dropped without rescheduling, which ends
                // the chain.
                if (!isActive || isPaused) return
                val now = SystemClock.elapsedRealtime()
                // Each tick adds at most TICK of real time, so a gap after a pause adds only 20
                // ms, e.g. 500 ms since lastTick adds 20; the total is capped at totalMillis.
                elapsed = minOf(totalMillis, elapsed + (now - lastTick).coerceAtMost(TICK))
                lastTick = now
                onTick(elapsed)
                // onTick receives totalMillis exactly once, on the last tick, and then the chain
                // stops.
                if (elapsed >= totalMillis) {
                    isActive = false
                } else {
                    sendMessageDelayed(obtainMessage(1), TICK)
                }
            }
        }
    }

    fun start(totalMillis: Long, onTick: (Long) -> Unit) {
        synchronized(this) {
            this.totalMillis = totalMillis
            this.onTick = onTick
            elapsed = 0L
            lastTick = SystemClock.elapsedRealtime()
            isActive = true
            handler.sendMessage(handler.obtainMessage(1))
        }
    }

    companion object {
        const val TICK = 20L
    }
}
