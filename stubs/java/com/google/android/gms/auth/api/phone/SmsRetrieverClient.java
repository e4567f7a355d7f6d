/*
 * Stand-in for the SMS Retriever API (com.google.android.gms:play-services-auth-api-phone), whose
 * service cannot be had here. Starting the retriever succeeds; no SMS ever arrives.
 */
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Starts listening for an SMS. */
public class SmsRetrieverClient {

    SmsRetrieverClient() {
    }

    /** Completes at once; nothing is delivered afterwards. */
    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
