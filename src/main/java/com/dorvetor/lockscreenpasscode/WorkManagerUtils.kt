package com.dorvetor.lockscreenpasscode

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import androidx.work.WorkInfo
import androidx.work.WorkManager

/**
 * Helpers for WorkManager state and the worker that keeps MainService running.
 */
object WorkManagerUtils {

    @JvmStatic
    fun isWorkScheduled(context: Context): Boolean {
        val workManager = WorkManager.getInstance(context)
        // Truy vấn trạng thái các work theo tag trên executor của WorkManager
        // future.get() blocks the calling thread until the query finishes, so avoid calling this
        // on the main thread.
        val future = workManager.getWorkInfosByTag("RESET_SERVICE")
        return try {
            val workInfos = future.get()
            // Only ENQUEUED or RUNNING count as active. An empty list or any query failure yields
            // false.
            workInfos.any { workInfo ->
                workInfo.state == WorkInfo.State.ENQUEUED || workInfo.state == WorkInfo.State.RUNNING
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    class MyWorker(
        val appContext: Context,
        workerParams: WorkerParameters
    ) : Worker(appContext, workerParams) {

        /**
         * Always reports success, even when the start attempts fail, so WorkManager never retries
         * this run.
         */
        override fun doWork(): ListenableWorker.Result {
            // Khi worker được khởi chạy, đảm bảo service (MainService) đang được bật.
            // Ở đây, ta nên kiểm tra preference và trạng thái overlay; nếu chưa bật thì gọi startService.

            // Kiểm tra preference:
            val prefs = appContext.getSharedPreferences("com.securesolution.app.lockscreen_preferences", Context.MODE_PRIVATE)
            val serviceEnabled = prefs.getBoolean("service_enabled", false)
            val overlayEnabled = Settings.canDrawOverlays(appContext)

            // Does nothing unless the user enabled the service and the overlay permission is still
            // granted.
            if (serviceEnabled && overlayEnabled) {
                // Kiểm tra service đang chạy chưa
                val manager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                var isRunning = false
                // MAX_VALUE asks for every running service. Matching is by class name only.
                for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (MainService::class.java.name == service.service.className) {
                        isRunning = true
                        break
                    }
                }
                if (!isRunning) {
                    // Service chưa chạy => khởi chạy
                    val intent = Intent(appContext, MainService::class.java)
                    // A plain start can throw when the app is in the background. On API 26+ the
                    // retry uses a foreground start, and MainService must then call
                    // startForeground promptly.
                    try {
                        appContext.startService(intent)
                    } catch (e: Exception) {
                        // A refused retry is dropped too, so the run still reports success.
                        runCatching {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                appContext.startForegroundService(intent)
                            } else {
                                appContext.startService(intent)
                            }
                        }
                    }
                }
            }

            return ListenableWorker.Result.success()
        }
    }

}
