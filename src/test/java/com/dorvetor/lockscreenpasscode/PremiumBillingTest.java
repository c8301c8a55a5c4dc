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
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfigApp;
import unnamed.PremiumViewModel;

/** The premium screens' billing view model on the billing stand-in (marked purchases stay for the JVM, hence the order). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PremiumBillingTest {

    private Application app;
    private PremiumViewModel viewModel;

    @Before
    public void setUp() throws IOException {
        File catalogue = File.createTempFile("products", ".json");
        try (FileWriter writer = new FileWriter(catalogue)) {
            writer.write("{\"" + PremiumViewModel.PRODUCT_ID + "\": \"$4.99\"}");
        }
        System.setProperty("billing.products", catalogue.getPath());
        app = RuntimeEnvironment.getApplication();
        viewModel = new PremiumViewModel(app);
        viewModel.getSkusOffers();
    }

    @Test
    public void a_pricesLoadThenPurchaseAndRestoreStayUnpaid() {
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
    public void b_testMarkedPurchaseMakesTheAppPremium() {
        BillingClient.markPurchased(PremiumViewModel.PRODUCT_ID);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.getPurchaseSuccess().getValue());
        assertTrue(viewModel.isPremium().getValue());
        assertTrue(ConfigApp.get(app).getHasAdFree());
        assertTrue(VipManager.getInstance(app).isVip());
    }
}
