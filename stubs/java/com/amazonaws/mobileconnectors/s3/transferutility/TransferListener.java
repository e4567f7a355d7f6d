/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-s3): S3 cannot be reached here.
 * See TransferUtility.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

/** Told, on the main thread, how a transfer goes. */
public interface TransferListener {

    void onStateChanged(int id, TransferState state);

    void onProgressChanged(int id, long bytesCurrent, long bytesTotal);

    void onError(int id, Exception ex);
}
