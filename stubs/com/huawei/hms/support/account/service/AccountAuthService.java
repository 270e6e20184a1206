// Stand-in for HMS Account (not served by any registry here): one local account, no server.
package com.huawei.hms.support.account.service;

import android.content.Intent;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    public Task<AuthAccount> silentSignIn() {
        return AccountAuthManager.silentSignIn(new AuthAccount());
    }

    public Intent getSignInIntent() {
        Log.i("HmsAccount", "getSignInIntent");
        return new Intent("com.huawei.hms.account.SIGN_IN");
    }
}
