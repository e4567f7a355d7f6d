/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-core): S3 cannot be reached
 * here; uploads go to the stand-in server instead (see TransferUtility). An access key pair,
 * only carried along.
 */
package com.amazonaws.auth;

/** An access key id and secret key. */
public class BasicAWSCredentials {

    private final String accessKey;
    private final String secretKey;

    public BasicAWSCredentials(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }
}
