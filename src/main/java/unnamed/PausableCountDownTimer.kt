/*
 * Keeps an absolute end time on the elapsed-realtime clock and a tick runnable that reposts itself
 * on the main handler. Start resets the budget, and resume computes a new end time from what is
 * left. A step that finds paused set stores the time left and does not repost, so ticks stop until
 * resume is called.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A count-down timer on the main looper that can be paused: while [paused] is set no tick or
 * finish comes, and [resume] goes on with the time that was left.
 */
abstract class PausableCountDownTimer(private val millisInFuture: Long) {

    var running = false
        private set
    var paused = false
    private var remaining = millisInFuture
    private var endTime = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val tick = Runnable { step() }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun start() {
        synchronized(this) {
            remaining = millisInFuture
            paused = false
        }
        resume()
    }

    fun resume() {
        synchronized(this) {
            paused = false
            running = true
            endTime = SystemClock.elapsedRealtime() + remaining
        }
        handler.removeCallbacks(tick)
        handler.post(tick)
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }

    private fun step() {
        val left = synchronized(this) {
            if (!running) return
            val left = endTime - SystemClock.elapsedRealtime()
            if (paused) {
                // Clamped at zero, so a pause noticed after the end time resumes straight into
                // onFinish.
                remaining = maxOf(left, 0L)
                return
            }
            left
        }
        if (left <= 0L) {
            running = false
            onFinish()
        } else {
            onTick(left)
            // Waits TICK ms, or less when less is left: with 30 ms left the delay is 30 ms, so the
            // finish is not late.
            handler.postDelayed(tick, minOf(TICK, left))
        }
    }

    companion object {
        const val TICK = 50L
    }
}
