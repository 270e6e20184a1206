/*
 * Callback through which the SDK controller reports a trial timeout and the real-name check
 * result.
 */
package com.example.hwgamesdklibrary;

public interface AddictionCallBack {
    void onTrialTimeout();

    void onCheckRealNameResult(boolean b);
}
