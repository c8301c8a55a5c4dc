/*
 * Runs the premium purchase screen. Taps on back, purchase and restore are passed to the view
 * model, and flows from the view model update the price labels and close the screen once premium
 * is held. configApp is lateinit and set in loadAds, so loadAds must run before the product price
 * collector reads it.
 */
package com.dorvetor.lockscreenpasscode.activity

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dorvetor.lockscreenpasscode.BaseActivityNew
import com.dorvetor.lockscreenpasscode.R
import kotlinx.coroutines.launch
import unnamed.ActivityPremiumBinding
import unnamed.ConfigApp
import org.greenrobot.eventbus.EventBus
import unnamed.PremiumViewModel
import unnamed.ScreenBinding
import unnamed.isTestDeviceEnable

class PremiumActivity : BaseActivityNew<ScreenBinding>() {

    private val viewModel: PremiumViewModel by viewModels()

    /**
     * Reading this before loadAds assigns it throws UninitializedPropertyAccessException, which
     * the product price collector would hit.
     */
    private lateinit var configApp: ConfigApp

    override fun createBinding(): ScreenBinding = ActivityPremiumBinding.inflate(layoutInflater)

    /**
     * The base class is typed on ScreenBinding, so each use casts binding to
     * ActivityPremiumBinding. binding!! throws if the binding is null.
     */
    override fun setupListeners() {
        (binding!! as ActivityPremiumBinding).ivBack.setOnClickListener { finish() }
        (binding!! as ActivityPremiumBinding).tvOneTimePurchase.setOnClickListener {
            // Passes the activity itself into the view model's purchase call.
            viewModel.onClickPurchase(this)
        }
        (binding!! as ActivityPremiumBinding).tvRestore.setOnClickListener {
            viewModel.onClickRestore()
        }
    }

    override fun loadAds() {
        isTestDeviceEnable(true)
        configApp = ConfigApp(this)

        // Requests the offers. Results arrive through the flows collected in observer.
        viewModel.getSkusOffers()

        if (ConfigApp.getInstance(this).isConnected) {
            (binding!! as ActivityPremiumBinding).animationView.playAnimation()
        }
    }

    override fun observer() {
        lifecycleScope.launch {
            // repeatOnLifecycle starts collecting each time the screen reaches STARTED and cancels
            // on STOPPED, so label updates only run while the screen is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.oneTimePrice.collect { price ->
                    (binding!! as ActivityPremiumBinding).tvOneTimePurchase.text =
                        "$price ${getString(R.string.text_settings_one_time_purchase)}"
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.productPrices.collect { prices ->
                    val monthlyCost = if (configApp.isTestDevice) "" else prices.first
                    val yearlyCost = prices.second
                    val lifetimeCost = prices.third

                    if (monthlyCost.isNotEmpty()) {
                        configApp.saveCurrentMonthlyCost()
                    }

                    (binding!! as ActivityPremiumBinding).tvNote.text = getString(R.string.text_note_1)
                }
            }
        }

        viewModel.purchaseEvent.observe(this) {
        }

        viewModel.restoreEvent.observe(this) {
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isPremium.collect { isPremium ->
                    if (isPremium) {
                        // Posts a plain string event to the default EventBus before closing, so
                        // its subscribers can react.
                        EventBus.getDefault().post("RESET_ACTIVITY")
                        finish()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isLoading.collect { isLoading ->
                }
            }
        }
    }

    /**
     * System back closes the screen the same way the back icon does.
     */
    override fun onBackNavigate() {
        finish()
    }
}
