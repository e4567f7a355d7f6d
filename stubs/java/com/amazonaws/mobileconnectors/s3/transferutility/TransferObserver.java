/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-s3): S3 cannot be reached here.
 * See TransferUtility.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

/** One transfer: its id, key and file, and the listener told of its progress. */
public class TransferObserver {

    private final int id;
    private final String bucket;
    private final String key;
    private final String filePath;
    private volatile TransferListener listener;

    TransferObserver(int id, String bucket, String key, String filePath) {
        this.id = id;
        this.bucket = bucket;
        this.key = key;
        this.filePath = filePath;
    }

    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
    }

    TransferListener getListener() {
        return listener;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getAbsoluteFilePath() {
        return filePath;
    }
}
