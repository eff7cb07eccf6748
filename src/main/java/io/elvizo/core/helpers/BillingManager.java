/*
 * Wraps the billing library's BillingProcessor for one subscription product. The constructor
 * creates a processor only when billing can work. The owning activity must pass its
 * onActivityResult calls here so that purchase flows finish inside the library. The library's
 * purchase and error callbacks reach the optional listener, which must be set before a purchase to
 * hear its outcome.
 */
package io.elvizo.core.helpers;

import android.content.Context;
import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import io.elvizo.core.api.ApiClient;

/**
 * The Plus subscription through the store's in-app billing. Without a licence key or without the
 * store's billing service there is no billingProcessor: nothing can be bought and the app is not
 * subscribed.
 */
public class BillingManager implements BillingProcessor.IBillingHandler, ApiClient.NetworkState.ActivityResultListener {

    /**
     * Null when billing is unavailable; every method checks for this before use.
     */
    public BillingProcessor billingProcessor;
    public String productId;
    public Listener listener;

    /**
     * @param licenseKey the store's public licence key from the configuration, or null
     * @param productId  the subscription's product id from the configuration, or null
     */
    public BillingManager(Context context, String licenseKey, String productId) {
        this.productId = productId;

        if (licenseKey != null && productId != null && BillingProcessor.isIabServiceAvailable(context)) {
            billingProcessor = new BillingProcessor(context, licenseKey, this);
            // initialize starts the connection. The library later calls onBillingInitialized,
            // which does nothing here.
            billingProcessor.initialize();
        }
    }

    /**
     * Asks the billing library, which keeps the store's purchases; false without billing.
     */
    public boolean isSubscribed() {
        return billingProcessor != null && billingProcessor.isSubscribed(productId);
    }

    /**
     * Purchase results come back through the activity; they are handed to the billing library.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingProcessor != null) {
            billingProcessor.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onProductPurchased(String purchasedProductId, TransactionDetails details) {
        // Purchases of any other product are ignored. productId is never null here, because a
        // processor exists only when productId was given.
        if (listener != null && purchasedProductId.equals(productId)) {
            listener.onSuccess();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        if (listener != null) {
            // Every billing error is reported, whatever its code.
            listener.onError();
        }
    }

    @Override
    public void onBillingInitialized() {
    }

    public interface Listener {
        void onSuccess();

        void onError();
    }
}
