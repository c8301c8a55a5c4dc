package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The home screen's view of Play Billing: on each resume it asks Play for the purchases made and
 * stores premium in AppPreferences when the premium product is among them.
 */
class IapViewModel(application: Application) : AndroidViewModel(application) {

    private val prefs = AppPreferences.getInstance(application)
    /**
     * Purchase updates are ignored here; purchases are read only through refresh.
     */
    private val billingClient = BillingClient.newBuilder(application).setListener { _, _ -> }.enablePendingPurchases().build()

    init {
        // Setup may still be running when refresh is first called; an answer other than OK leaves
        // premium as it is.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Re-reads the purchases; with force false a user already premium is not asked again. */
    fun refresh(force: Boolean) {
        if (!force && prefs.isPremium) return
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // An OK answer without the product sets premium to false, so a forced refresh can
                // also clear it.
                prefs.isPremium = purchases.any { PremiumViewModel.PRODUCT_ID in it.products }
            }
        }
    }

    override fun onCleared() {
        billingClient.endConnection()
    }
}
