/*
 * Runs the launch screen. It cancels the alarm that restarts the service, hands startup, consent
 * and ad work to CoroutineLauncher on the main dispatcher, configures Remote Config, and can load
 * an app-open ad before leaving. The ad callbacks end in goToNextScreen, which asks
 * checkFirstLaunch whether to stop at the language or intro screen, then opens the unlock or main
 * screen and finishes. While paused is set, ad callbacks do nothing. The same pause is recorded in
 * pauseGuard, and onResume releases the guard and navigates when readyToNavigate is set.
 */
package com.dorvetor.lockscreenpasscode.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.MobileAds
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dorvetor.lockscreenpasscode.BaseAppCompatActivity
import com.dorvetor.lockscreenpasscode.R
import com.dorvetor.lockscreenpasscode.gallery.MyApplication
import com.dorvetor.lockscreenpasscode.language.LanguageActivity
import com.dorvetor.lockscreenpasscode.receiver.AlarmReceiver

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AdsInitTask
import unnamed.AdsManager
import unnamed.AdsViewModel
import unnamed.AppDispatchers
import unnamed.AppOpenAdHelper
import unnamed.ConsentCheckAction
import unnamed.ConsentFinishAction
import unnamed.ConsentManager
import unnamed.ConsentReadyAction
import unnamed.ConsentWaitTask
import unnamed.CoroutineLauncher
import unnamed.DelayedActionTask
import unnamed.DelayedStepAction
import unnamed.MobileAdsInitListener
import unnamed.PausableHandler
import unnamed.PreferenceStore
import unnamed.RemoteConfigCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import unnamed.ScopeFactory
import unnamed.SplashAdFallbackCallback
import unnamed.SplashAdShowCallback
import unnamed.StartupAction
import unnamed.StartupTask

open class SplashActivity : BaseAppCompatActivity() {

    /**
     * Set by the ad callbacks just before they navigate or hand off to an ad.
     */
    var navigationPending = false
    /**
     * True from onPause until onResume; while it is set, ad callbacks return without acting.
     */
    var paused = false
    /**
     * When true, onResume calls goToNextScreen.
     */
    var readyToNavigate = false

    lateinit var adsLayout: ConstraintLayout
    lateinit var progressIndicator: LinearProgressIndicator
    lateinit var loadingText: TextView
    /**
     * Lets initAds run once per activity instance; getAndSet makes any later or concurrent call
     * return at once.
     */
    val started = AtomicBoolean(false)

    // Handler tạm dừng/tiếp tục theo vòng đời của màn hình
    class ResumeGuard : PausableHandler()

    val pauseGuard = ResumeGuard()

    companion object {
        @JvmField
        val STATE_INITIAL = 0
    }

    // Listener cho AppOpenAdHelper, hiển thị ad qua SplashAdFallbackCallback
    class AdFlowListener(val activity: SplashActivity) : AppOpenAdHelper.LoadCallback {

        /**
         * Same logic as the inline callback in showAppOpenAd, except that the ad is shown with
         * SplashAdFallbackCallback.
         */
        override fun onAdUnavailable() {
            if (activity.paused) return
            activity.navigationPending = true
            activity.goToNextScreen()
        }

        override fun onAdReady() {
            if (activity.paused) return
            activity.navigationPending = true
            activity.adsLayout.visibility = View.GONE
            AppOpenAdHelper.Holder.instance.showAd(activity, SplashAdFallbackCallback(activity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Huỷ alarm tự khởi động lại service
        try {
            // The PendingIntent must match the one the alarm was set with (same receiver, action
            // and request code 0), because AlarmManager.cancel matches by Intent equality.
            // Failures are only logged, so the splash screen continues.
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // API 31 and later require an explicit mutability flag on a PendingIntent, hence
            // FLAG_IMMUTABLE there.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val intentWillBeCanceled = Intent(this, AlarmReceiver::class.java).apply {
                action = "ALARM_RECEIVER_ACTION_AUTO_RESTART_SERVICE"
            }
            val pendingIntent = PendingIntent.getBroadcast(
                this, 0, intentWillBeCanceled, flag
            )
            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val startupAction = StartupAction(this@SplashActivity)
        val dispatcher = AppDispatchers.main
        CoroutineLauncher.launch(
            ScopeFactory.create(dispatcher),
            null,
            StartupTask(startupAction, null), 3
        )

        loadingText = findViewById(R.id.txt_loading)
        progressIndicator = findViewById(R.id.progress)
        // Progress for this bar is on a 0 to 2000 scale.
        progressIndicator.max = 2000
        adsLayout = findViewById(R.id.ctlLoadAds)
        loadingText.text = getString(R.string.loading) + "...."

        val appOpenAdHelper = ViewModelProvider(this).get(AdsViewModel::class.java)
        // Clears the ad-showing state in the activity-scoped ViewModel before any ad flow starts.
        appOpenAdHelper.setShowingAd(false)

        // If consent already allows ads, ConsentReadyAction runs after a fixed 1500 ms delay.
        // Otherwise ConsentWaitTask gets the same 1500 together with a check action and a finish
        // action.
        if (ConsentManager(this).canRequestAds()) {
            val readyAction = ConsentReadyAction(this@SplashActivity)
            CoroutineLauncher.launch(
                ScopeFactory.create(dispatcher),
                null,
                DelayedActionTask(1500L, readyAction, null), 3
            )
        } else {
            val checkAction = ConsentCheckAction(this@SplashActivity)
            val finishAction = ConsentFinishAction(this@SplashActivity)
            CoroutineLauncher.launch(
                ScopeFactory.create(dispatcher),
                null,
                ConsentWaitTask(this@SplashActivity, 1500, checkAction, finishAction, null), 3
            )
        }

        val consent = ConsentManager.getInstance(this)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // With a 3600 s minimum interval, a fetch within an hour of the last successful one is
        // answered from cached values.
        settingsBuilder.minimumFetchIntervalInSeconds = 3600L
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings(settingsBuilder))

        // A listener bound to this activity is removed when the activity stops, so a late fetch
        // result does not reach a stopped splash screen.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(
                this,
                RemoteConfigCompleteListener(
                    remoteConfig,
                    consent,
                )
            )
    }

    override fun onPause() {
        paused = true
        // Đánh dấu guard tạm dừng nếu đang hoạt động
        if (pauseGuard.isActive) {
            // The guard is marked paused only while it is active, so an idle guard gets no resume
            // message later.
            synchronized(pauseGuard) {
                pauseGuard.isPaused = true
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        paused = false

        // Nếu guard đang tạm dừng thì cho chạy tiếp
        val wasPaused = synchronized(pauseGuard) {
            pauseGuard.isPaused
        }
        if (wasPaused) {
            synchronized(pauseGuard) {
                pauseGuard.isPaused = false
                pauseGuard.handler.sendMessage(pauseGuard.handler.obtainMessage(1))
            }
        }

        // Nếu đã sẵn sàng điều hướng thì điều hướng ngay khi resume
        if (readyToNavigate) {
            goToNextScreen()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun scheduleNextStep(delayMillis: Long) {
        // Each call launches its own delayed task, so calling it twice runs DelayedStepAction
        // twice.
        val stepAction = DelayedStepAction(this@SplashActivity)
        CoroutineLauncher.launch(
            ScopeFactory.create(AppDispatchers.main),
            null,
            DelayedActionTask(delayMillis, stepAction, null), 3
        )
    }

    /**
     * Returns true only when startup may go on to the normal screens; on false it has already
     * started another activity and finished this one. On the first launch FIRST_OPEN_LANGUAGE is
     * unset (default false), so LanguageActivity opens. Later, a fresh install has
     * firstInstallTime equal to lastUpdateTime, so IntroActivity opens unless consent is complete.
     * After any update the check passes.
     */
    fun checkFirstLaunch(): Boolean {

        val preferenceStore = PreferenceStore(3)
        if (!(preferenceStore.preferences as SharedPreferences).getBoolean(
                "FIRST_OPEN_LANGUAGE",
                false
            )
        ) {
            val i = Intent(this, LanguageActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(i)
            finish()
            return false
        } else {
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo(packageName, 0)
            val firstInstallTime: Long = packageInfo.firstInstallTime
            val lastUpdateTime: Long = packageInfo.lastUpdateTime

            // Check if the app is opened after an update
            if (firstInstallTime < lastUpdateTime || ConsentManager.getInstance(this).isConsentCompleted()) {
                return true
            } else {
                val i = Intent(this, IntroActivity::class.java)
                startActivity(i)
                finish()
                return false
            }
        }
    }

    fun initAds() {
        if (started.getAndSet(true)) return
        val application = MyApplication.instance
        Log.e("dev123456", "initMobileAds: ")
        // While this flag is false, showAppOpenAd takes the MobileAds.initialize route instead of
        // loading an ad directly.
        MyApplication.flag = false
        val adsManager = AdsManager.instance
        CoroutineLauncher.launch(
            ScopeFactory.create(AppDispatchers.main),
            null,
            AdsInitTask(adsManager, null), 3
        )
    }

    fun showAppOpenAd() {
        // Hiện view load ads
        adsLayout.visibility = View.VISIBLE

        // With the flag set the ad loads straight away; otherwise MobileAdsInitListener is told
        // when MobileAds initialization completes.
        if (MyApplication.flag) {
            // Đi tiếp theo callback của AppOpenAdHelper
            AppOpenAdHelper.Holder.instance.loadAd(this@SplashActivity, object : AppOpenAdHelper.LoadCallback {

                override fun onAdUnavailable() {
                    // A result that arrives while the activity is paused is dropped, so no
                    // activity is started from the background.
                    if (paused) return
                    navigationPending = true
                    goToNextScreen()
                }

                override fun onAdReady() {
                    if (paused) return
                    navigationPending = true
                    adsLayout.visibility = View.GONE
                    AppOpenAdHelper.Holder.instance.showAd(this@SplashActivity, SplashAdShowCallback(this@SplashActivity))
                }
            })
        } else {
            MobileAds.initialize(this@SplashActivity, MobileAdsInitListener(this@SplashActivity))
        }
    }

    fun goToNextScreen() {
        // A false result means checkFirstLaunch has already gone to the language or intro screen,
        // so nothing more is done here.
        if (checkFirstLaunch()) {
            val sharedPreferences = getSharedPreferences("com.securesolution.app.lockscreen_preferences", Context.MODE_PRIVATE)
            // Reads the same preferences file and key that MyWorker checks before starting
            // MainService.
            val serviceEnabled = sharedPreferences.getBoolean("service_enabled", false) // Default là false
            if (serviceEnabled) {
                val intent = Intent(this, UnlockSelfActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
            // Finishing takes the splash screen off the back stack, so Back from the next screen
            // does not return here.
            finish()
        }
    }
}
