// Stand-in for HMS Account (not served by any registry here): one local account, no server.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthManager {
    // Test switch: false signs the local account out (read by both account APIs and IAP).
    public static boolean signedIn = true;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    // Shared by both account APIs: the account while signed in, else ApiException 2002.
    public static <A extends AuthAccount> Task<A> silentSignIn(A account) {
        Log.i("HmsAccount", "silentSignIn signedIn=" + signedIn);
        return signedIn ? Task.succeeded(account) : Task.failed(new ApiException(new Status(2002, null)));
    }
}
