// Stand-in for HMS Account (not served by any registry here): the one local account.
package com.huawei.hms.support.account.result;

public class AuthAccount {
    public static final String ID = "local-player";
    public static final String NAME = "Local Player";

    public String getDisplayName() {
        return NAME;
    }
}
