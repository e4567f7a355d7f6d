/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-mobile-client): AWS cannot be
 * reached here. Hands out the (empty) configuration the transfer utility is built with.
 */
package com.amazonaws.mobile.client;

import com.amazonaws.mobile.config.AWSConfiguration;

/** The process's AWS client. */
public final class AWSMobileClient {

    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private final AWSConfiguration configuration = new AWSConfiguration();

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public AWSConfiguration getConfiguration() {
        return configuration;
    }
}
