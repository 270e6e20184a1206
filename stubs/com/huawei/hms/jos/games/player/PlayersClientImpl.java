// Stand-in for HMS Games (not served by any registry here): the local account as player, local sessions.
package com.huawei.hms.jos.games.player;

import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PlayersClientImpl implements PlayersClient {
    private static final String TAG = "HmsGames";
    private static final Set<String> SESSIONS = new HashSet<>();

    @Override
    public Task<Player> getCurrentPlayer() {
        Log.i(TAG, "getCurrentPlayer initialized=" + JosApps.initialized);
        if (!JosApps.initialized) {
            return fail(7018);
        }
        if (!AccountAuthManager.signedIn) {
            return fail(2002);
        }
        return Task.succeeded(new Player(AuthAccount.ID, AuthAccount.NAME));
    }

    @Override
    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        Log.i(TAG, "submitPlayerEvent " + eventType);
        String id = UUID.randomUUID().toString();
        if (!"GAMEBEGIN".equals(eventType)) {
            return Task.succeeded(id);
        }
        SESSIONS.add(id);
        return Task.succeeded("{\"transactionId\":\"" + id + "\"}");
    }

    @Override
    public Task<PlayerExtraInfo> getPlayerExtraInfo(String sessionId) {
        Log.i(TAG, "getPlayerExtraInfo " + sessionId);
        // Empty info for ids made by GAMEBEGIN here; HMS info carries details such as play
        // duration.
        return SESSIONS.contains(sessionId) ? Task.succeeded(new PlayerExtraInfo()) : fail(7006);
    }

    @Override
    public void setGameTrialProcess(GameTrialProcess process) {
        Log.i(TAG, "setGameTrialProcess: real name checked");
        // Calls back at once with true, checking nothing; HMS reports the player's actual
        // real-name result.
        process.onCheckRealNameResult(true);
    }

    private static <T> Task<T> fail(int code) {
        return Task.failed(new ApiException(new Status(code, null)));
    }
}
