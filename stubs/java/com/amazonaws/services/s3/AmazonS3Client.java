/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-s3): S3 cannot be reached here;
 * uploads go to the stand-in server instead (see TransferUtility). A client holding its
 * credentials.
 */
package com.amazonaws.services.s3;

import com.amazonaws.auth.BasicAWSCredentials;

/** An S3 client: its credentials. */
public class AmazonS3Client {

    private final BasicAWSCredentials credentials;

    public AmazonS3Client(BasicAWSCredentials credentials) {
        this.credentials = credentials;
    }
}
