// Stand-in for ImageSelector (com.donkingliang.imageselector, not served): builder that opens the
// system image picker through ImageSelectorActivity and returns the chosen local file paths.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {

    /** Result extra: ArrayList<String> of local image file paths. */
    public static final String SELECT_RESULT = "select_result";
    /** Result extra: boolean, true when the image was just taken with the camera. */
    public static final String IS_CAMERA_IMAGE = "is_camera_image";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean useCamera;
        private boolean single;
        private int maxSelectCount;
        private ArrayList<String> selected;

        /** Offers the camera next to the picker (needs the CAMERA grant and the FileProvider). */
        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        /** Accepted for compatibility; there is no crop step, the picked image is returned whole. */
        public Builder setCrop(boolean crop) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** Accepted for compatibility; the system picker has its own preview. */
        public Builder setViewImage(boolean viewImage) {
            return this;
        }

        /** Cap on the returned list (already selected + new picks); 0 = no cap. */
        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /** Paths already chosen; new picks are appended to them in the result. */
        public Builder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        /** Opens the picker; the result comes to activity.onActivityResult with requestCode. */
        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_CAMERA, useCamera)
                    .putExtra(ImageSelectorActivity.EXTRA_SINGLE, single)
                    .putExtra(ImageSelectorActivity.EXTRA_MAX, maxSelectCount)
                    .putStringArrayListExtra(ImageSelectorActivity.EXTRA_SELECTED, selected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
