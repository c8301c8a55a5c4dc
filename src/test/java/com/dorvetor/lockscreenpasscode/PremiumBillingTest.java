package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.dorvetor.lockscreenpasscode.premium.VipManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfigApp;
import unnamed.IapViewModel;
import unnamed.PremiumViewModel;

/** The premium screens' billing view model on the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumBillingTest {

    private Application app;

    @Before
    public void setUp() throws IOException {
        File catalogue = File.createTempFile("products", ".json");
        try (FileWriter writer = new FileWriter(catalogue)) {
            writer.write("{\"" + PremiumViewModel.PRODUCT_ID + "\": \"$4.99\"}");
        }
        System.setProperty("billing.products", catalogue.getPath());
        app = RuntimeEnvironment.getApplication();
    }

    private PremiumViewModel openPremium() {
        PremiumViewModel viewModel = new PremiumViewModel(app);
        viewModel.getSkusOffers();
        return viewModel;
    }

    @Test
    public void pricesLoadThenPurchaseAndRestoreStayUnpaid() {
        PremiumViewModel viewModel = openPremium();
        assertEquals("$4.99", viewModel.getOneTimePrice().getReplayCache().get(0));

        viewModel.purchase();
        viewModel.onClickRestore();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(viewModel.getRestoreEvent().getValue());
        assertFalse(viewModel.isPremium().getValue());
        assertFalse(ConfigApp.get(app).isPro());
        assertFalse(VipManager.getInstance(app).isVip());
    }

    @Test
    public void testMarkedPurchaseMakesTheAppPremium() {
        PremiumViewModel viewModel = openPremium();
        BillingClient.markPurchased(app, PremiumViewModel.PRODUCT_ID);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.getPurchaseSuccess().getValue());
        assertTrue(viewModel.isPremium().getValue());
        assertTrue(ConfigApp.get(app).getHasAdFree());
        assertTrue(VipManager.getInstance(app).isVip());
    }

    /** The home screen's resume refresh finds the purchase and keeps the user premium. */
    @Test
    public void homeRefreshFindsAMarkedPurchase() {
        BillingClient.markPurchased(app, PremiumViewModel.PRODUCT_ID);
        new IapViewModel(app).refresh(false);

        assertTrue(VipManager.getInstance(app).isVip());
    }
}
