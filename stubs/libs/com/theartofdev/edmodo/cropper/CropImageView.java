// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): the image view of the crop screen.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum Guidelines {
        ON
    }

    public CropImageView(Context context) {
        super(context);
    }
}
