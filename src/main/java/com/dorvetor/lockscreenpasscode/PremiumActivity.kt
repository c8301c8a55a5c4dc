/*
 * Screen that sends purchase and restore taps to PremiumViewModel and shows what it emits.
 * initData starts price loading in the view model's scope, and observeFlows collects the view
 * model's flows only while the activity is STARTED. The collected values update the price label
 * and the note, and can close the screen. configApp is lateinit and is read by the purchase-result
 * collector, so initData must run before that collector gets a value.
 */
package com.dorvetor.lockscreenpasscode

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import unnamed.ActivityPremiumBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ConfigApp
import unnamed.PremiumViewModel
import unnamed.ProObserver
import unnamed.ResetEvent
import org.greenrobot.eventbus.EventBus
import unnamed.PurchaseObserver
import unnamed.loadPrices

class PremiumActivity : BaseActivityNew<ActivityPremiumBinding>() {

    // ── Reactive ViewModel ────────────────────────────────
    private val viewModel: PremiumViewModel by viewModels()

    // ── Config ────────────────────────────────────────────
    private lateinit var configApp: ConfigApp

    override fun createBinding(): ActivityPremiumBinding =
        ActivityPremiumBinding.inflate(layoutInflater)

    override fun setupListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvOneTimePurchase.setOnClickListener {
            viewModel.purchase()
        }
        binding.tvRestore.setOnClickListener {
            viewModel.restore()
        }
    }

    override fun initData() {
        configApp = ConfigApp(this)

        // Chạy trong viewModelScope với dispatcher Dispatchers.IO
        val vm = viewModel
        // viewModelScope ties the loading job to the view model rather than to this activity
        // instance, so the job survives a configuration change.
        vm.viewModelScope.launch(Dispatchers.IO) {
            loadPrices(vm)
        }

        // Animation nếu đã mua gói Pro
        if (ConfigApp.get(this).isPro()) {
            binding.animationView.playAnimation()
        }
    }

    override fun observeFlows() {
        // Flow — giá one-time
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A price of "4.99" yields the label "4.99 " followed by the one-time-purchase
                // string.
                viewModel.oneTimePrice.collect { price: String ->
                    binding.tvOneTimePurchase.text = "$price ${getString(R.string.text_settings_one_time_purchase)}"
                }
            }
        }

        // Flow — kết quả mua
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.purchaseResult.collect { (errorMessage, title, message) ->
                    val display = if (configApp.hasAdFree) "" else errorMessage
                    if (display.isNotEmpty()) configApp.refresh()
                    binding.tvNote.text = getString(R.string.text_note_1)
                }
            }
        }

        // LiveData — proState Pro
        viewModel.proState
            .observe(this, ProObserver(this))

        // LiveData — purchaseSuccess
        viewModel.purchaseSuccess
            .observe(this, PurchaseObserver(this))

        // Flow — đóng màn hình khi nhận true
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.shouldFinish.collect { shouldFinish: Boolean ->
                    if (shouldFinish) {
                        // Posting it sticky lets a ResetEvent subscriber that registers after this
                        // activity finishes still receive it.
                        EventBus.getDefault().postSticky(ResetEvent(true))
                        finish()
                    }
                }
            }
        }

        // Flow — giá trị nhận được không được dùng
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.proUpdated.collect { _: Boolean ->
                }
            }
        }
    }

    /**
     * Closes the screen directly, matching the ivBack click.
     */
    override fun handleBack() {
        finish()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
