package com.developer.findpanditji.livestreaming.utils;

import android.content.Context;

import java.io.File;

/**
 * Files the RTC engine writes.
 */
public class FileUtil {

    private static final String LOG_FOLDER_NAME = "log";
    private static final String LOG_FILE_NAME = "rtc.log";

    /**
     * Creates the log folder in the app's external files folder and returns the log file's path.
     */
    public static String initializeLogFile(Context context) {
        File folder = new File(context.getExternalFilesDir(null), LOG_FOLDER_NAME);
        if (!folder.exists() && !folder.mkdirs()) {
            folder = context.getFilesDir();
        }
        return new File(folder, LOG_FILE_NAME).getAbsolutePath();
    }
}
