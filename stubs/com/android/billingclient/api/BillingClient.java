// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here serves
// and whose Play Store is not on this machine. It answers unpaid: no purchase is ever made through the
// billing flow and a purchase query finds only what a test marked with markPurchased(...), the one
// call that may mark a purchase (tests only). Marked purchases are kept in the app's own data (a
// preferences file of this stand-in), like Play's record for the device. Product details come from the catalogue file named by
// the system property "billing.products" ({"productId": "formatted price"}); a product not listed
// there is not found.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    private static final String STORE = "com.android.billingclient.standin";
    private static final List<BillingClient> connected = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context.getApplicationContext());
    }

    /** Tests only: a purchase of productId is made and reported to the app's connected clients. */
    public static void markPurchased(Context context, String productId) {
        final Context app = context.getApplicationContext();
        final List<BillingClient> clients = new ArrayList<>();
        synchronized (BillingClient.class) {
            final Set<String> owned = new TreeSet<>(app.getSharedPreferences(STORE, Context.MODE_PRIVATE).getStringSet("purchased", Collections.emptySet()));
            owned.add(productId);
            app.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putStringSet("purchased", owned).commit();
            for (BillingClient client : connected) if (client.context == app) clients.add(client);
        }
        for (BillingClient client : clients) {
            client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""),
                    Collections.singletonList(new Purchase(productId)));
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        synchronized (BillingClient.class) {
            connected.add(this);
        }
        // Setup is reported at once on the caller's thread, unlike Play Billing, which reports it
        // later on the main thread.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        synchronized (BillingClient.class) {
            connected.remove(this);
        }
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        final Map<String, String> catalogue = readCatalogue();
        final List<ProductDetails> found = new ArrayList<>();
        for (String productId : params.productIds) {
            if (catalogue.containsKey(productId)) found.add(new ProductDetails(productId, catalogue.get(productId)));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    /** No payment can be made here: the flow ends as cancelled, or as unavailable for an unknown product. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final BillingResult result = readCatalogue().containsKey(params.productDetails.getProductId())
                ? new BillingResult(BillingResponseCode.USER_CANCELED, "No payment on this device")
                : new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product");
        // The listener hears the outcome before this method returns; Play Billing shows its
        // purchase screen and reports later.
        listener.onPurchasesUpdated(result, null);
        return result;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        final List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String productId : context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getStringSet("purchased", Collections.emptySet())) {
                owned.add(new Purchase(productId));
            }
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned);
    }

    private static Map<String, String> readCatalogue() {
        final String file = System.getProperty("billing.products");
        if (file == null) return Collections.emptyMap();
        try (Reader reader = new FileReader(file)) {
            final Map<String, String> catalogue = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
            return catalogue == null ? Collections.emptyMap() : catalogue;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read billing catalogue " + file, e);
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing in this stub; in Play Billing this records that pending purchases are
         * supported.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
