/*
 * Splash screen that cancels a pending auto-restart alarm, shows a progress bar and starts a
 * remote-config fetch on a background coroutine, handing it success and failure callbacks built
 * from this activity. Two pausable timers then drive what happens next. AdTimer fills the bar over
 * 2000 ms. When it finishes it stops LoadingTimer, initializes the ad SDKs once, and, if the
 * language and permission checks pass, shows the ad container and loads an app-open ad.
 * LoadingTimer runs 7000 ms and opens the main screen when it ends, unless navigation is blocked
 * or paused. The isPaused flag and onPause/onResume keep both timers in step with the activity
 * lifecycle.
 */
package com.dorvetor.lockscreenpasscode

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.MobileAds
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dorvetor.lockscreenpasscode.gallery.MyApplication
import com.dorvetor.lockscreenpasscode.language.LanguageActivity
import com.dorvetor.lockscreenpasscode.permission.PermissionCallActivity
import com.dorvetor.lockscreenpasscode.permission.PermissionOverlayActivity
import com.dorvetor.lockscreenpasscode.permission.PermissionSettingActivity
import com.dorvetor.lockscreenpasscode.receiver.AlarmReceiver

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AdsLoader
import unnamed.PausableCountDownTimer
import unnamed.RemoteConfigViewModel
import unnamed.SplashFailureCallback
import unnamed.SplashSuccessCallback

class SplashActivity : BaseAppCompatActivity() {

    var loadingText: TextView? = null
    var progressIndicator: LinearProgressIndicator? = null
    var isPaused = false
    var isLoadingFinished = false
    var adContainer: ConstraintLayout? = null
    var isBlocked = false
    val sdkInitialized = AtomicBoolean(false)

    inner class LoadingTimer : PausableCountDownTimer(7000) {
        override fun onTick(millisUntilFinished: Long) {
            // The bar is only advanced by this timer while the ad container is hidden, so it does
            // not move once the ad area is showing.
            if (!adContainer!!.isShown) {
                progressIndicator?.progress = (2000 - millisUntilFinished.toInt())
            }
        }

        override fun onFinish() {
            isLoadingFinished = true
            // isLoadingFinished is set first so that, if this exit is skipped because the activity
            // is paused, onResume can still navigate later.
            if (!isBlocked && !isPaused && checkLanguageSelected()) {
                goToMain()
            }
        }
    }

    inner class AdTimer : PausableCountDownTimer(2000) {
        override fun onTick(millisUntilFinished: Long) {
            // With the bar max at 2000, progress rises as the timer counts down; for example, 500
            // ms remaining gives progress 1500.
            progressIndicator?.progress = (2000 - millisUntilFinished.toInt())
        }

        override fun onFinish() {
            // Stopping the loading timer here keeps its onFinish from also calling goToMain.
            loadingTimer.cancel()

            initAds()
            // The && short-circuits. If no language is chosen, checkLanguageSelected has already
            // opened LanguageActivity and finished, so the permission checks never run.
            if (checkLanguageSelected() && checkPermissions()) {
                adContainer!!.visibility = View.VISIBLE
                AppOpenAdManager.instance.loadAd(this@SplashActivity, object : AppOpenAdManager.AdLoadListener() {
                    // Only the failure callback is overridden here, so a failed ad load goes
                    // straight to the main screen.
                    override fun onAdFailedToLoad() = goToMain()
                })
            }
        }
    }

    val adTimer = AdTimer()
    val loadingTimer = LoadingTimer()

    fun checkLanguageSelected(): Boolean {
        val pref = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE)
        // Returns false both when the flag is unset and when it is stored as false. Either way the
        // language picker is opened as a side effect.
        if (pref.getBoolean("FIRST_OPEN_LANGUAGE", false)) {
            return true
        }
        startActivity(Intent(this@SplashActivity, LanguageActivity::class.java))
        finish()
        return false
    }

    fun checkPermissions(): Boolean {
        // The write-settings and overlay checks run only on API 23 and later, where these settings
        // calls exist. Each missing grant opens its own permission screen in this order: write
        // settings, then overlay, then phone state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!android.provider.Settings.System.canWrite(this)) {
                startActivity(Intent(this@SplashActivity, PermissionSettingActivity::class.java))
                // Setting isPaused stops LoadingTimer.onFinish from opening the main screen after
                // this activity has handed off to a permission screen.
                isPaused = true
                finish()
                return false
            }
            if (!Settings.canDrawOverlays(this)) {
                startActivity(Intent(this@SplashActivity, PermissionOverlayActivity::class.java))
                isPaused = true
                finish()
                return false
            }
        }

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            startActivity(Intent(this@SplashActivity, PermissionCallActivity::class.java))
            isPaused = true
            finish()
            return false
        }
        return true
    }

    fun initAds() {
        // getAndSet makes the SDK setup run at most once per activity instance, even if initAds is
        // called again.
        if (sdkInitialized.getAndSet(true)) return
        MobileAds.initialize(MyApplication.instance)
        AdsConfig.getInstance().init(MyApplication.instance)
        AdsPreloader.getInstance().init(MyApplication.instance)
        AdsLoader.Companion.getInstance().init(MyApplication.instance)
    }

    fun goToMain() {
        startActivity(Intent(this@SplashActivity, MainActivityNew::class.java))
        // Passing 0, 0 turns off the transition animation into the main screen.
        overridePendingTransition(0, 0)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        try {
            // Cancel the pending auto-restart alarm
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            // From Android S onward a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is added there.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            val pendingIntent = PendingIntent.getBroadcast(
                this, 0,
                Intent(this, AlarmReceiver::class.java).apply {
                    action = "ALARM_RECEIVER_ACTION_AUTO_RESTART_SERVICE"
                },
                flag
            )
            // Cancelling matches the scheduled alarm by request code, component and action, so
            // these must stay identical to the values used when the alarm was set.
            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadingText = findViewById(R.id.txt_loading)
        progressIndicator = findViewById(R.id.progress)
        // The maximum of 2000 matches AdTimer's 2000 ms length, so the bar reads full exactly when
        // that timer ends.
        progressIndicator!!.max = 2000
        adContainer = findViewById(R.id.ctlLoadAds)
        loadingText!!.text = getString(R.string.loading) + "...."

        val remoteConfig = ViewModelProvider(this).get(RemoteConfigViewModel::class.java)
        val onSuccess = SplashSuccessCallback(this)
        val onFailure = SplashFailureCallback(this)
        CoroutineScope(Dispatchers.Default).launch {
            remoteConfig.fetchConfig(1500, onSuccess, onFailure)
        }
    }

    override fun onPause() {
        isPaused = true
        // The paused flags are written while holding each timer's lock, and onResume reads them
        // under the same lock.
        if (adTimer.running) {
            synchronized(adTimer) {
                adTimer.paused = true
            }
        }
        if (loadingTimer.running) {
            synchronized(loadingTimer) {
                loadingTimer.paused = true
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        if (synchronized(adTimer) { adTimer.paused }) adTimer.resume()
        if (synchronized(loadingTimer) { loadingTimer.paused }) loadingTimer.resume()
        // If LoadingTimer finished while the activity was in the background, navigation happens on
        // return.
        if (isLoadingFinished) goToMain()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
