// Stand-in for HMS HuaweiId (not served by any registry here): delegates to the Account stand-in.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthManager {
    public static Service getService(Activity activity, HuaweiIdAuthParams params) {
        return new Service();
    }

    public static class Service {
        public Task<AuthHuaweiId> silentSignIn() {
            return AccountAuthManager.silentSignIn(new AuthHuaweiId());
        }

        public Intent getSignInIntent() {
            return new AccountAuthService().getSignInIntent();
        }
    }
}
