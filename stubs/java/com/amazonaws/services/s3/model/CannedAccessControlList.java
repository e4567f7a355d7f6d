/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-s3): S3 cannot be reached here;
 * uploads go to the stand-in server instead (see TransferUtility). Who may read an uploaded object.
 */
package com.amazonaws.services.s3.model;

/** Predefined object permissions, with their x-amz-acl header values. */
public enum CannedAccessControlList {
    PublicRead("public-read");

    private final String headerValue;

    CannedAccessControlList(String headerValue) {
        this.headerValue = headerValue;
    }

    @Override
    public String toString() {
        return headerValue;
    }
}
