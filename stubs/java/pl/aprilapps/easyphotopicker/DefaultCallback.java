/*
 * Stand-in for EasyImage (com.github.jkwiecien:EasyImage), which no registry serves: starts the
 * system image picker or camera and hands the picked image back as a file.
 */
package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

/**
 * What EasyImage.handleActivityResult reports. type is the request code the pick was started with.
 */
public abstract class DefaultCallback {

    /** The picked image, copied to a file of the app's cache dir. */
    public abstract void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type);

    /** The picker returned something that could not be read or copied. */
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    /** The user left the picker without choosing. */
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
