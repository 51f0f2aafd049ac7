/*
 * Reacts to the avatar dialog's choice. Item 0 prepares a camera capture and item 1 a gallery
 * pick, each aimed at the cache "avatar/" folder. The chosen helper is stored on the activity,
 * because the later result, crop and upload steps read its file name and path from there.
 * fromGallery records which helper onUploadSuccess must use.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.DialogInterface;
import android.content.Intent;

import com.caldelor.ylk.module.storage.CacheDirUtil;
import com.caldelor.ylk.util.ImageCaptureHelper;
import com.caldelor.ylk.util.ImagePickHelper;

class AvatarChoiceListener implements DialogInterface.OnClickListener {
    final PersonalDataActivity activity;

    AvatarChoiceListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indexes follow the dialog's item order; index 2, the third item, matches neither branch,
        // so nothing is started.
        if (which == 0) {
            activity.fromGallery = false;
            activity.photoPicker = new ImageCaptureHelper(activity.REQUEST_CAMERA);
            Intent intent = activity.photoPicker.createCaptureIntent(CacheDirUtil.getCachePath(activity)
                    + "avatar/");

            // camera request code
            activity.startActivityForResult(intent, activity.REQUEST_CAMERA);
        } else if (which == 1) {
            activity.fromGallery = true;
            activity.galleryPicker = new ImagePickHelper(activity.REQUEST_GALLERY);
            Intent intent = activity.galleryPicker.createPickImageIntent(CacheDirUtil.getCachePath(activity)
                    + "avatar/");

            // gallery request code
            activity.startActivityForResult(intent, activity.REQUEST_GALLERY);
        }
    }
}
