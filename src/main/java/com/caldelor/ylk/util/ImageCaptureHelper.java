/*
 * Builds a camera capture intent that writes the photo to a timestamp-named JPEG under a given
 * directory. compressAndAttach later shrinks a saved image to at most 300 pixels wide, writes it
 * back over the source and records it as an AttachmentDto. createCaptureIntent sets fileName and
 * filePath, which callers read through the getters.
 */
package com.caldelor.ylk.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.caldelor.ylk.presentation.model.dto.AttachmentDto;

import java.io.File;

/**
 * <p/>
 * 相机辅助类
 */
public class ImageCaptureHelper {

    private String directory;
    private String fileName;
    private String filePath;
    private File outputFile;
    private int requestCode;
    Bitmap originalBitmap;
    Bitmap scaledBitmap;
    AttachmentDto attachment;

    public ImageCaptureHelper(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public Intent createCaptureIntent(String dir) {
        this.directory = dir;
        this.fileName = Long.toString(System.currentTimeMillis()) + ".jpg";
        // The directory and file name are joined by plain concatenation, so the directory must end
        // with a path separator.
        this.filePath = directory + fileName;

        if (!new File(directory).exists()) {
            new File(directory).mkdirs();
        }
        this.outputFile = new File(filePath);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
        return intent;
    }

    public Bitmap compressAndAttach(String path, String name) {

        originalBitmap = BitmapFactory.decodeFile(path + name);
        float width = originalBitmap.getWidth();
        if ((float) originalBitmap.getWidth() > 300) {
            // Both sides are divided by the same factor to keep the aspect ratio: a 1200x900 image
            // gives a scale of 4 and comes out as 300x225.
            float scale = width / 300;
            scaledBitmap = BitmapUtils.scaleBitmap(originalBitmap,
                    originalBitmap.getWidth() / scale,
                    originalBitmap.getHeight() / scale, 0);
        } else {
            scaledBitmap = originalBitmap;
        }

        // The result overwrites the source file at quality 100.
        BitmapUtils.saveBitmap(scaledBitmap, path, name, 100);

        attachment = new AttachmentDto();
        attachment.setName(name);
        attachment.setUrl(path + name);
        return scaledBitmap;
    }

}
