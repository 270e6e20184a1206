// Stand-in for HMS HuaweiId (not served by any registry here): the local account under its old name.
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.account.result.AuthAccount;

public class AuthHuaweiId extends AuthAccount {
}
