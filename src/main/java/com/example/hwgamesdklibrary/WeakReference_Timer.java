/*
 * Keeps one repeating main-thread job that calls HuaWeiSDKController.gamePlayExtra on the stored
 * activity. intentTimer cancels any pending job, stores the activity and schedules the first run
 * one interval later. Each run reschedules itself, so the chain goes on until the activity is gone
 * or finishing, or timerDestory removes it.
 */
package com.example.hwgamesdklibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Reports the player's extra info every 15 minutes while the activity lives. The activity is held
 * only weakly, so the timer never keeps it alive.
 */
public class WeakReference_Timer {
    /**
     * 15 * 60 * 1000 = 900000 ms, so the first report comes a full interval after intentTimer, not
     * at once.
     */
    private static final long INTERVAL = 15 * 60 * 1000;
    private static WeakReference_Timer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> activityRef;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            Activity activity = activityRef.get();
            // Returning without reposting ends the chain, because the only reschedule is the line
            // below.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            HuaWeiSDKController.getInstance().gamePlayExtra(activity);
            // Reposting the same Runnable is what makes the job repeat, and it lets
            // removeCallbacks(task) cancel whichever run is pending.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public static WeakReference_Timer getInstance() {
        if (instance == null) {
            instance = new WeakReference_Timer();
        }
        return instance;
    }

    public void intentTimer(Activity activity) {
        // Clearing any pending run first means repeated calls never leave two chains running at
        // once.
        timerDestory();
        activityRef = new WeakReference<Activity>(activity);
        handler.postDelayed(task, INTERVAL);
    }

    public void timerDestory() {
        handler.removeCallbacks(task);
    }
}
