package w0;

import r0.ImageFile;

/**
 * Reports a tap on a photo with the photo's file.
 */
public interface OnClickPhotoListener {
    void onClickItem(ImageFile imageFile);
}
