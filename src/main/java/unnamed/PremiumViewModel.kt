/*
 * The billing client is built with this object as its purchase listener and is connected in init.
 * Product details fetched by getSkusOffers are cached in product, and onClickPurchase needs them
 * before it can launch a flow. Purchase outcomes arrive in onPurchasesUpdated and restores in the
 * query callback, and both route a found product through grantPremium. Results go out both as
 * replaying flows and as LiveData, so either screen can observe its own members.
 */
package unnamed

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** One purchase attempt: the error text (empty when it went through), a title and a message. */
data class PurchaseResult(val errorMessage: String, val title: String, val message: String)

/**
 * Play Billing for the premium screens: the one-time product that removes ads. It loads the
 * product's price, launches the purchase, restores a past purchase, and stores premium in
 * AppPreferences when Play reports the product bought. Both premium screens use it, each under
 * its own member names.
 */
class PremiumViewModel(application: Application) : AndroidViewModel(application), PurchasesUpdatedListener {

    companion object {
        const val PRODUCT_ID = "remove_ads_lifetime"
    }

    private val prefs = AppPreferences.getInstance(application)
    /**
     * This view model is the listener, so every result of a launched billing flow arrives at
     * onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()
    /**
     * Null until getSkusOffers' callback finds the product; while it is null, onClickPurchase only
     * reports an error.
     */
    private var product: ProductDetails? = null

    /**
     * A replay of 1 keeps the latest value for a collector that subscribes after the emission.
     */
    val oneTimePrice = MutableSharedFlow<String>(replay = 1)
    val productPrices = MutableSharedFlow<Triple<String, String, String>>(replay = 1)
    val purchaseResult = MutableSharedFlow<PurchaseResult>(replay = 1)
    /**
     * Seeded from the stored flag, so a user who bought earlier starts as premium without a
     * billing query.
     */
    val isPremium = MutableStateFlow(prefs.isPremium)
    val isLoading = MutableStateFlow(false)
    val purchaseEvent: LiveData<Int> = MutableLiveData()
    val restoreEvent: LiveData<Boolean> = MutableLiveData()
    val proState: LiveData<Boolean> = MutableLiveData(prefs.isPremium)
    val purchaseSuccess: LiveData<Boolean> = MutableLiveData()
    /**
     * Both are the same isPremium state flow under two names, and each new collector first gets
     * its current value.
     */
    val shouldFinish: Flow<Boolean> get() = isPremium
    val proUpdated: Flow<Boolean> get() = isPremium

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Queries the product and publishes its price. */
    fun getSkusOffers() {
        isLoading.value = true
        val query = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PRODUCT_ID).setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(listOf(query)).build()
        ) { _, details ->
            product = details.firstOrNull { it.productId == PRODUCT_ID }
            // Product is the first detail whose id matches PRODUCT_ID, or null. With no one-time
            // offer or price nothing is emitted, but isLoading is still cleared below.
            product?.oneTimePurchaseOfferDetails?.formattedPrice?.let { price ->
                oneTimePrice.tryEmit(price)
                // Only the third part carries the price; the first two are empty here.
                productPrices.tryEmit(Triple("", "", price))
            }
            isLoading.value = false
        }
    }

    fun onClickPurchase(activity: Activity?) {
        val details = product
        // No details yet, for example before the query returned or when Play listed no matching
        // product. In that case an error result with an empty title and message is emitted instead
        // of a launch.
        if (details == null) {
            purchaseResult.tryEmit(PurchaseResult("Product not available", "", ""))
            return
        }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
        ).build()
        // Opens Play's purchase UI; its outcome comes to onPurchasesUpdated, not back here.
        billingClient.launchBillingFlow(activity, params)
    }

    fun purchase() = onClickPurchase(null)

    fun onClickRestore() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { _, purchases ->
            val found = purchases.any { PRODUCT_ID in it.products }
            // Any owned in-app purchase that lists PRODUCT_ID counts. When none does, restoreEvent
            // gets false, and premium is not cleared.
            if (found) grantPremium()
            (restoreEvent as MutableLiveData).postValue(found)
        }
    }

    fun restore() = onClickRestore()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        (purchaseEvent as MutableLiveData).postValue(billingResult.responseCode)
        // Bought needs response code OK and at least one purchase that lists PRODUCT_ID. A user
        // cancel, for example, gives USER_CANCELED, so bought is false and the debug message
        // becomes the error text.
        val bought = billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases.orEmpty().any { PRODUCT_ID in it.products }
        purchaseResult.tryEmit(PurchaseResult(if (bought) "" else billingResult.debugMessage, "", ""))
        if (bought) {
            grantPremium()
            (purchaseSuccess as MutableLiveData).postValue(true)
        }
    }

    /**
     * Saves the flag in AppPreferences first, then updates the state flow; postValue lets a caller
     * on any thread update proState.
     */
    private fun grantPremium() {
        prefs.isPremium = true
        isPremium.value = true
        (proState as MutableLiveData).postValue(true)
    }

    /**
     * Ends the connection opened in init, so the billing client lives exactly as long as the view
     * model.
     */
    override fun onCleared() {
        billingClient.endConnection()
    }
}

/** Loads the premium product's price into the view model. */
fun loadPrices(viewModel: PremiumViewModel) = viewModel.getSkusOffers()
