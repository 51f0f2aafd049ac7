/*
 * Handles a choice in a two-item picker dialog on the refund application screen: item 0 launches a
 * camera capture and item 1 an image picker, each writing under the cache directory's avatar
 * folder. The helper is stored on the screen so that its result handling can use it later.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.DialogInterface;
import android.content.Intent;
import com.caldelor.ylk.module.storage.CacheDirUtil;
import com.caldelor.ylk.util.ImageCaptureHelper;
import com.caldelor.ylk.util.ImagePickHelper;

class AvatarChooserListener implements DialogInterface.OnClickListener {
	final RefundApplyActivity owner;

	AvatarChooserListener(RefundApplyActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any index other than 0 or 1 starts nothing and leaves both helpers as they were.
		if (which == 0) {
			owner.avatarFileNamer = new ImageCaptureHelper(owner.requestCamera);
			// 用户点击了从照相机获取
			Intent intent = owner.avatarFileNamer.createCaptureIntent(CacheDirUtil.getCacheDirPath(owner)
					+ "avatar/");
			owner.startActivityForResult(intent, owner.requestCamera);
		} else if (which == 1) {
			owner.tempImageNamer = new ImagePickHelper(owner.requestGallery);
			// 用户点击了从图库选择
			Intent intent = owner.tempImageNamer.createPickImageIntent(CacheDirUtil.getCacheDirPath(owner)
					+ "avatar/");
			owner.startActivityForResult(intent, owner.requestGallery);
		}
	}
}
