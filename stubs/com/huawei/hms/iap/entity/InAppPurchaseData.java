// Stand-in for HMS IAP (not served by any registry here): reads two fields of a purchase JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final String purchaseToken;
    private final int purchaseState;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject o = new JSONObject(json == null ? "" : json);
        purchaseToken = o.optString("purchaseToken");
        purchaseState = o.optInt("purchaseState", -1);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
