// Stand-in for HMS IAP (not served by any registry here): local codes, not the real ones.
package com.huawei.hms.iap.entity;

public class OrderStatusCode {
    public static final int ORDER_HWID_NOT_LOGIN = 1;
    public static final int ORDER_ACCOUNT_AREA_NOT_SUPPORTED = 2;
    public static final int ORDER_PRODUCT_NOT_OWNED = 3;
}
