/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), which no
 * registry serves. There is no cropping screen: start() crops the image to the requested aspect
 * ratio around its centre, writes it in the requested format and quality, and hands the result
 * to the starting activity's onActivityResult, as the library's crop screen would on "done".
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Entry point: CropImage.activity(uri)...start(activity), then in onActivityResult
 * CropImage.getActivityResult(data) for request code CROP_IMAGE_ACTIVITY_REQUEST_CODE.
 */
public final class CropImage {

    /** Request code of the crop result. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    /** Result code when the image could not be cropped. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private static final String EXTRA_RESULT_URI = "com.theartofdev.edmodo.cropper.RESULT_URI";
    private static final String EXTRA_RESULT_ERROR = "com.theartofdev.edmodo.cropper.RESULT_ERROR";

    private CropImage() {
    }

    /** Starts a crop of the image at uri. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** Reads the crop result from the Intent given to onActivityResult; null if there is none. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getParcelableExtra(EXTRA_RESULT_URI);
        Exception error = (Exception) data.getSerializableExtra(EXTRA_RESULT_ERROR);
        return new ActivityResult(uri, error);
    }

    /** The settings of one crop. */
    public static final class ActivityBuilder {

        private final Uri source;
        private int aspectRatioX;
        private int aspectRatioY;
        private Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
        private int outputQuality = 90;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Rotation belongs to the crop screen, which this stand-in does not show. */
        public ActivityBuilder setAllowRotation(boolean allowRotation) {
            return this;
        }

        /** The width-to-height ratio of the cropped image, e.g. (1, 1) for a square. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }

        public ActivityBuilder setOutputCompressQuality(int quality) {
            this.outputQuality = quality;
            return this;
        }

        /** The menu icons belong to the crop screen, which this stand-in does not show. */
        public ActivityBuilder setActivityMenuIconColor(int color) {
            return this;
        }

        public ActivityBuilder setOutputCompressFormat(Bitmap.CompressFormat format) {
            this.outputFormat = format;
            return this;
        }

        /**
         * Crops now and posts the result to activity.onActivityResult with
         * CROP_IMAGE_ACTIVITY_REQUEST_CODE: RESULT_OK and the cropped file's Uri, or
         * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and the error.
         */
        public void start(Activity activity) {
            Intent data = new Intent();
            int resultCode;
            try {
                Uri output = crop(activity);
                data.putExtra(EXTRA_RESULT_URI, output);
                resultCode = Activity.RESULT_OK;
            } catch (IOException | RuntimeException e) {
                data.putExtra(EXTRA_RESULT_URI, source);
                data.putExtra(EXTRA_RESULT_ERROR, e);
                resultCode = CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE;
            }
            final int code = resultCode;
            new Handler(Looper.getMainLooper()).post(() -> deliver(activity, code, data));
        }

        /**
         * Writes the centre crop to a new file in the cache dir. An image the platform cannot
         * decode is handed back as it is.
         */
        private Uri crop(Activity activity) throws IOException {
            Bitmap bitmap;
            try (InputStream in = open(activity, source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                return source;
            }
            Bitmap cropped = centreCrop(bitmap);
            File output = new File(activity.getCacheDir(),
                    "cropped" + System.currentTimeMillis() + extension());
            try (OutputStream out = new FileOutputStream(output)) {
                if (!cropped.compress(outputFormat, outputQuality, out)) {
                    throw new IOException("Could not write " + output);
                }
            }
            return Uri.fromFile(output);
        }

        private Bitmap centreCrop(Bitmap bitmap) {
            if (aspectRatioX <= 0 || aspectRatioY <= 0) {
                return bitmap;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The largest rectangle of the requested ratio that fits, centred.
            int cropWidth = width;
            int cropHeight = (int) ((long) width * aspectRatioY / aspectRatioX);
            if (cropHeight > height) {
                cropHeight = height;
                cropWidth = (int) ((long) height * aspectRatioX / aspectRatioY);
            }
            if (cropWidth == width && cropHeight == height) {
                return bitmap;
            }
            return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        }

        private String extension() {
            switch (outputFormat) {
                case PNG:
                    return ".png";
                case JPEG:
                    return ".jpg";
                default:
                    return ".webp";
            }
        }

        private static InputStream open(Activity activity, Uri uri) throws IOException {
            if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
                return new FileInputStream(uri.getPath());
            }
            InputStream in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            return in;
        }

        /**
         * Calls the activity's onActivityResult, the method the platform calls when a started
         * activity finishes. It is protected, hence the reflective call.
         */
        private static void deliver(Activity activity, int resultCode, Intent data) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod(
                        "onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, CROP_IMAGE_ACTIVITY_REQUEST_CODE, resultCode, data);
            } catch (InvocationTargetException e) {
                // An exception thrown by the activity's own code goes on unchanged.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot deliver the crop result", e);
            }
        }
    }

    /** The outcome of a crop. */
    public static final class ActivityResult {

        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped image, a file Uri. */
        public Uri getUri() {
            return uri;
        }

        /** Why the crop failed; null on success. */
        public Exception getError() {
            return error;
        }
    }
}
