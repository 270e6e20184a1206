// Stand-in for HMS IAP (not served by any registry here): answers unpaid, owns nothing.
package com.huawei.hms.iap;

import android.content.Intent;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.List;

public class IapClient {
    private static final String TAG = "HmsIap";

    public interface PriceType {
        int IN_APP_CONSUMABLE = 0;
        int IN_APP_NONCONSUMABLE = 1;
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        Log.i(TAG, "isEnvReady signedIn=" + AccountAuthManager.signedIn);
        // Readiness follows only the static signedIn flag, not an account check.
        if (AccountAuthManager.signedIn) {
            return Task.succeeded(new IsEnvReadyResult());
        }
        Intent signIn = new AccountAuthService().getSignInIntent();
        return Task.failed(new IapApiException(new Status(OrderStatusCode.ORDER_HWID_NOT_LOGIN, signIn)));
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        Log.i(TAG, "obtainProductInfo " + req.getProductIds());
        List<ProductInfo> list = new ArrayList<>();
        for (String id : req.getProductIds()) {
            // Each requested id gets one empty ProductInfo with no price or name, where HMS
            // returns the configured products.
            list.add(new ProductInfo());
        }
        return Task.succeeded(new ProductInfoResult(list));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Log.i(TAG, "createPurchaseIntent " + req.getProductId());
        Intent checkout = new Intent("com.huawei.hms.iap.CHECKOUT").putExtra("productId", req.getProductId());
        return Task.succeeded(new PurchaseIntentResult(new Status(0, checkout)));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        Log.i(TAG, "obtainOwnedPurchases: none");
        return Task.succeeded(new OwnedPurchasesResult());
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        Log.i(TAG, "consumeOwnedPurchase: not owned");
        // Fails every consume whatever the request, where HMS consumes an owned purchase.
        return Task.failed(new IapApiException(new Status(OrderStatusCode.ORDER_PRODUCT_NOT_OWNED, null)));
    }
}
