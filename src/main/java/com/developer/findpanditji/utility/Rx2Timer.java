/*
 * A countdown driven by a Handler on the main looper and set up through its Builder. start resets
 * remaining to take and posts the tick after the initial delay. Each tick passes remaining to
 * onEmit, then either reposts itself one period later or, once it has emitted 0, calls onComplete,
 * so take 3 emits four values. A RuntimeException from onEmit ends the countdown and goes to
 * onError instead. Because start and stop hop onto the main thread first, remaining is only ever
 * touched there.
 */
package com.developer.findpanditji.utility;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * A countdown on the main thread: after the initial delay it emits the remaining count once each
 * period, from take down to 0, then completes. It may be started and stopped from any thread.
 */
public class Rx2Timer {

    public interface OnEmit {
        void onEmit(long tick);
    }

    public interface OnError {
        void onError(Throwable throwable);
    }

    public interface OnComplete {
        void onComplete();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long initialDelay;
    private final long period;
    private final long take;
    private final TimeUnit unit;
    private final OnEmit onEmit;
    private final OnError onError;
    private final OnComplete onComplete;
    private long remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            try {
                if (onEmit != null) {
                    onEmit.onEmit(remaining);
                }
            } catch (RuntimeException e) {
                // Returning before the repost ends the chain, and onComplete is not called after
                // an error.
                stop();
                if (onError != null) {
                    onError.onError(e);
                }
                return;
            }
            // The post-decrement tests the value just emitted: at 1 the tick reposts with
            // remaining at 0, and at 0 it completes and leaves remaining at -1.
            if (remaining-- > 0) {
                // toMillis truncates, so a period shorter than a millisecond in a finer unit is
                // posted with no delay.
                handler.postDelayed(this, unit.toMillis(period));
            } else if (onComplete != null) {
                onComplete.onComplete();
            }
        }
    };

    private Rx2Timer(Builder builder) {
        initialDelay = builder.initialDelay;
        period = builder.period;
        take = builder.take;
        unit = builder.unit;
        onEmit = builder.onEmit;
        onError = builder.onError;
        onComplete = builder.onComplete;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void start() {
        onHandler(() -> {
            // Stopping first removes any pending tick, so starting twice never runs two chains at
            // once.
            stop();
            remaining = take;
            handler.postDelayed(tick, unit.toMillis(initialDelay));
        });
    }

    public void stop() {
        onHandler(() -> handler.removeCallbacks(tick));
    }

    /**
     * Runs the action on the main thread, where the ticks run, so that a start or stop from another
     * thread (the call engine's) never falls inside a tick, which would post itself again.
     */
    private void onHandler(Runnable action) {
        if (Looper.myLooper() == handler.getLooper()) {
            action.run();
        } else {
            handler.post(action);
        }
    }

    public void restart() {
        start();
    }

    public static class Builder {
        private long initialDelay;
        /**
         * The defaults are no initial delay, a one-second period and take 0, which emits 0 once
         * and then completes.
         */
        private long period = 1;
        private long take;
        private TimeUnit unit = TimeUnit.SECONDS;
        private OnEmit onEmit;
        private OnError onError;
        private OnComplete onComplete;

        public Builder initialDelay(long initialDelay) {
            this.initialDelay = initialDelay;
            return this;
        }

        public Builder period(long period) {
            this.period = period;
            return this;
        }

        public Builder take(long take) {
            this.take = take;
            return this;
        }

        public Builder unit(TimeUnit unit) {
            this.unit = unit;
            return this;
        }

        public Builder onEmit(OnEmit onEmit) {
            this.onEmit = onEmit;
            return this;
        }

        public Builder onError(OnError onError) {
            this.onError = onError;
            return this;
        }

        public Builder onComplete(OnComplete onComplete) {
            this.onComplete = onComplete;
            return this;
        }

        public Rx2Timer build() {
            return new Rx2Timer(this);
        }
    }
}
