// Stand-in for HMS HuaweiId (not served by any registry here): hands back the parameters it was given.
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParamsHelper {
    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        this.params = params;
    }

    /**
     * Has no effect here, unlike HMS, where it makes sign-in also return an authorization code.
     */
    public HuaweiIdAuthParamsHelper setAuthorizationCode() {
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return params;
    }
}
