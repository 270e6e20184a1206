// Stand-in for HMS IAP (not served by any registry here).
package com.huawei.hms.iap.entity;

public class ProductInfo {
}
