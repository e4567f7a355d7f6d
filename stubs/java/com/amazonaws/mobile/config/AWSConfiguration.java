/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-mobile-client): AWS cannot be
 * reached here. The app has no awsconfiguration.json; this is an empty configuration.
 */
package com.amazonaws.mobile.config;

/** The AWS configuration of the app (empty). */
public class AWSConfiguration {

    public AWSConfiguration() {
    }
}
