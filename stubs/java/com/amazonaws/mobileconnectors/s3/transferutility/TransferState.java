/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-s3): S3 cannot be reached here.
 * See TransferUtility.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

/** Where a transfer stands. */
public enum TransferState {
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
