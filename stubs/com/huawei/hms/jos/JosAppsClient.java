// Stand-in for HMS JOS (not served by any registry here): init succeeds unless a test set an error.
package com.huawei.hms.jos;

import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class JosAppsClient {
    public Task<Void> init(AppParams params) {
        int error = JosApps.nextInitError;
        JosApps.nextInitError = 0;
        Log.i("HmsJos", "init error=" + error);
        if (error != 0) {
            return Task.failed(new ApiException(new Status(error, null)));
        }
        JosApps.initialized = true;
        return Task.succeeded(null);
    }
}
