// Stand-in for HMS JOS (not served by any registry here).
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
