/*
 * Stand-in for the SMS Retriever API (com.google.android.gms:play-services-auth-api-phone), whose
 * service cannot be had here. Starting the retriever succeeds; no SMS ever arrives.
 */
package com.google.android.gms.auth.api.phone;

import android.content.Context;

/** Entry point of the SMS retriever. */
public final class SmsRetriever {

    /** Intent extra holding the full text of a retrieved SMS. */
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
