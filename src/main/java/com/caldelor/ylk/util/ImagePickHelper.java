/*
 * Creates a gallery pick intent for images. The same call also derives a timestamp-named JPEG file
 * name and path under the given directory, which callers read through the getters; the intent
 * carries neither value.
 */
package com.caldelor.ylk.util;

import android.content.Intent;
import android.provider.MediaStore;

/**
 * <p>
 * 相册图片辅助类
 */
public class ImagePickHelper {

	private String sourcePath;
	private String fileName;
	private String filePath;
	private int requestCode;

	public String getFileName() {
		return fileName;
	}

	public String getFilePath() {
		return this.filePath;
	}

	public ImagePickHelper(int requestCode) {
		this.requestCode = requestCode;
	}

	public Intent createPickImageIntent(String path) {
		this.sourcePath = path;
		this.fileName = Long.toString(System.currentTimeMillis()) + ".jpg";
		this.filePath = sourcePath + fileName;

		Intent intent = new Intent(Intent.ACTION_PICK)
				.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

		return intent;
	}

}
