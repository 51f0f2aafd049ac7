/*
 * Collects a refund request for one order: a refund type and a reason chosen from dialogs, an
 * amount capped by the order's maximum, a remark and up to three photos. Each photo comes from the
 * camera or the gallery. It goes through the system crop action into a 200 by 200 JPEG file under
 * the cache directory, then is shown in its slot and kept as bytes. On submit the amount is
 * checked against maxAmount. The photos are then Base64-encoded into one comma-separated string,
 * and all values go to ApiClient.submitReturn.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.cache.CacheDirUtil;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.util.BitmapUtils;
import com.caldelor.ylk.util.FileCopyUtils;
import com.caldelor.ylk.util.ImageCaptureHelper;
import com.caldelor.ylk.util.ImagePickHelper;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.io.File;

@EActivity(R.layout.activity_refund)
public class RefundApplyActivity extends BaseActivity {

    public static final String TAG = LogUtil.makeTag(RefundApplyActivity.class, true);
    @ViewById(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Upper bound for the refund amount, injected as a string from the EXTRA_MAXAMOUNT extra and
     * parsed only on submit.
     */
    @Extra("EXTRA_MAXAMOUNT")
    String maxAmount;

    /**
     * Order the refund is for, injected from EXTRA_ORDERID and passed to the request as it is.
     */
    @Extra("EXTRA_ORDERID")
    String orderId;

    @ViewById(R.id.tv_selecttuikuantype)
    TextView typeText;
    @ViewById(R.id.tv_selectreason)
    TextView reasonText;
    @ViewById(R.id.et_refundamount)
    EditText amountEdit;
    @ViewById(R.id.et_refundremark)
    EditText remarkEdit;

    @ViewById(R.id.btn_submit)
    Button submitButton;


    // 选择相机拍照
    final int requestCamera = 1;
    // 选择相册
    final int requestGallery = 2;
    // 相机拍照之后的裁剪
    private final int requestCropCamera = 3;
    // 相册选择完照片之后的裁剪
    private final int requestCropGallery = 4;

    @ViewById
    ImageView photoImage;

    @ViewById
    ImageView thumbImage;
    // 截取头像
    ImageCaptureHelper avatarFileNamer;
    // 选择头像（相册）
    ImagePickHelper tempImageNamer;

    // 默认选中的(照片)
    private int selectedAvatar = 1;

    /**
     * 照片1
     */
    @ViewById(R.id.avatar1)
    ImageView avatarImage1;
    /**
     * 照片2
     */
    @ViewById(R.id.avatar2)
    ImageView avatarImage2;
    /**
     * 照片3
     */
    @ViewById(R.id.avatar3)
    ImageView avatarImage3;

    /**
     * Bytes of the photo in slot 1, null until a crop for that slot completes; encodeImages reads
     * all three slots.
     */
    private byte[] avatarBytes1;

    private byte[] avatarBytes2;

    private byte[] avatarBytes3;

    /**
     * The defaults match the first item of each dialog, so a submit without opening either dialog
     * sends type 1 and reason 1.
     */
    String typeCode = "1";
    String reasonCode = "1";

    /**
     * Filled from the form on each submit. amount stays the trimmed text the user typed; the
     * parsed number is used only for the limit check.
     */
    String amount;
    String remark;
    String imageBase64;


    @Override
    public void initPresenter() {
    }

    @AfterViews
    public void initUi() {
        setupToolbar();
    }


    @SuppressLint("ResourceAsColor")
    public void setupToolbar() {
        toolbar.setTitle("申请退款");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.back_white);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((new RefundBackClickListener(this)));
    }

    @Click(R.id.ll_tuikuantype)
    public void typeClick(View view) {
        showTypeDialog();
    }

    private void showTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] items = new String[]{"仅退款", "退货退款"};
        // RefundTypeDialogListener maps item positions 0 and 1 to type codes 1 and 2.
        builder.setItems(items, new RefundTypeDialogListener(this));
        builder.create().show();
    }

    @Click(R.id.ll_reason)
    public void reasonClick(View view) {
        showReasonDialog();
    }

    private void showReasonDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] items = new String[]{"收到商品破损", "商品错发", "未按约定时间发货", "收到假货", "商品质量问题"};
        // RefundReasonDialogListener maps positions 0 to 4 onto reason codes 1 to 5 and repeats
        // these labels, so this array's order has to stay in step with it.
        builder.setItems(items, new RefundReasonDialogListener(this));
        builder.create().show();
    }

    @Click(R.id.avatar1)
    public void oneClick(View v) {
        // Records which slot the chosen photo will fill; the crop-result branches of
        // onActivityResult read this value.
        selectedAvatar = 1;
        changeHead(v);
    }

    @Click(R.id.avatar2)
    public void twoClick(View v) {
        selectedAvatar = 2;
        changeHead(v);
    }


    @Click(R.id.avatar3)
    public void threeClick(View v) {
        selectedAvatar = 3;
        changeHead(v);
    }

    public void changeHead(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] items = new String[]{"拍照", "从手机相册中选择", "取消"};
        builder.setItems(items, new AvatarChooserListener(this));
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path;
        // The four request codes are compile-time constants, which is what lets them serve as case
        // labels. Each one names a step of the photo flow: camera, gallery, crop after camera and
        // crop after gallery.
        switch (requestCode) {
            // 调用相机拍照
            case requestCamera:
                // The camera writes to the helper's file path. Whether that file exists decides if
                // a crop starts; resultCode plays no part.
                File temp = new File(avatarFileNamer.getFilePath());
                if (temp.exists()) {
                    // Crops the capture into the cache directory's avatar folder under thumb_ plus
                    // the same file name; a capture named a.jpg gives avatar/thumb_a.jpg.
                    startActivityForResult(buildCropIntent(Uri.fromFile(new File(avatarFileNamer.getFilePath())), Uri.fromFile(new File(CacheDirUtil.getCacheDirPath(this) + "avatar/thumb_" + avatarFileNamer.getFileName()))), requestCropCamera);
                }
                break;
            // 调用相册
            case requestGallery:
                if (data != null) {
                    ContentResolver resolver = this.getContentResolver();
                    Uri originalUri = data.getData();

                    if (originalUri != null) {
                        // Asks the content resolver for the MediaStore DATA column, which holds
                        // the picked image's file path on disk.
                        Cursor cursor = resolver.query(originalUri,
                                new String[]{MediaStore.Images.Media.DATA}, null, null,
                                null);

                        if (cursor != null) {
                            cursor.moveToFirst();
                            int column_index = cursor
                                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();

                            path = cursor.getString(column_index);
                            // A null DATA path means the image cannot be read as a file, so the
                            // user gets a toast instead.
                            // The picked image is copied to the temp path first, so the crop
                            // reads and writes only files under the cache directory.
                            if (path != null && FileCopyUtils.copyFile(path, tempImageNamer.getFilePath())) {
                                startActivityForResult(buildCropIntent(Uri.fromFile(new File(tempImageNamer.getFilePath())), Uri.fromFile(new File(CacheDirUtil.getCacheDirPath(this) + "avatar/thumb_" + tempImageNamer.getFileName()))), requestCropGallery);
                            } else {
                                ToastUtil.showToast(ZnkeApplication.getInstance(), "无权限访问选定的图片");
                            }

                            cursor.close();
                        } else {
                            // A null cursor means the URI could not be queried. It gets the same
                            // toast as an unreadable path.
                            ToastUtil.showToast(ZnkeApplication.getInstance(), "无权限访问选定的图片");
                        }
                    }
                }
                break;

            case requestCropCamera:
                // With no result intent, the slot keeps its current photo.
                if (data != null) {
                    // Filling slot 1 reveals slot 2, and filling slot 2 reveals slot 3, so slots
                    // open one at a time in order; slot 3 reveals nothing.
                    if (selectedAvatar == 1) {
                        // The cropped file is decoded twice: once for the ImageView and once for
                        // the bytes kept for upload.
                        avatarImage1.setImageBitmap(avatarFileNamer.compressAndAttach(CacheDirUtil.getCacheDirPath(this) + "avatar/", "thumb_" + avatarFileNamer.getFileName()));
                        avatarBytes1 = BitmapUtils.bitmapToBytes(avatarFileNamer.compressAndAttach(CacheDirUtil.getCacheDirPath(this) + "avatar/", "thumb_" + avatarFileNamer.getFileName()));
                        avatarImage2.setVisibility(View.VISIBLE);
                    } else if (selectedAvatar == 2) {
                        avatarImage2.setImageBitmap(avatarFileNamer.compressAndAttach(CacheDirUtil.getCacheDirPath(this) + "avatar/", "thumb_" + avatarFileNamer.getFileName()));
                        avatarBytes2 = BitmapUtils.bitmapToBytes(avatarFileNamer.compressAndAttach(CacheDirUtil.getCacheDirPath(this) + "avatar/", "thumb_" + avatarFileNamer.getFileName()));
                        avatarImage3.setVisibility(View.VISIBLE);
                    } else if (selectedAvatar == 3) {
                        avatarImage3.setImageBitmap(avatarFileNamer.compressAndAttach(CacheDirUtil.getCacheDirPath(this) + "avatar/", "thumb_" + avatarFileNamer.getFileName()));
                        avatarBytes3 = BitmapUtils.bitmapToBytes(avatarFileNamer.compressAndAttach(CacheDirUtil.getCacheDirPath(this) + "avatar/", "thumb_" + avatarFileNamer.getFileName()));
                    }
                }
                break;
            case requestCropGallery:
                // Same slot logic as the camera branch, but it reads the crop output named after
                // the gallery temp file with BitmapUtils.decodeFile.
                if (data != null) {
                    if (selectedAvatar == 1) {
                        avatarImage1.setImageBitmap(BitmapUtils.decodeFile(CacheDirUtil.getCacheDirPath(this) + "avatar/thumb_" + tempImageNamer.getFileName()));
                        avatarBytes1 = BitmapUtils.bitmapToBytes(BitmapUtils.decodeFile(CacheDirUtil.getCacheDirPath(this) + "avatar/thumb_" + tempImageNamer.getFileName()));
                        avatarImage2.setVisibility(View.VISIBLE);
                    } else if (selectedAvatar == 2) {
                        avatarImage2.setImageBitmap(BitmapUtils.decodeFile(CacheDirUtil.getCacheDirPath(this) + "avatar/thumb_" + tempImageNamer.getFileName()));
                        avatarBytes2 = BitmapUtils.bitmapToBytes(BitmapUtils.decodeFile(CacheDirUtil.getCacheDirPath(this) + "avatar/thumb_" + tempImageNamer.getFileName()));
                        avatarImage3.setVisibility(View.VISIBLE);
                    } else if (selectedAvatar == 3) {
                        avatarImage3.setImageBitmap(BitmapUtils.decodeFile(CacheDirUtil.getCacheDirPath(this) + "avatar/thumb_" + tempImageNamer.getFileName()));
                        avatarBytes3 = BitmapUtils.bitmapToBytes(BitmapUtils.decodeFile(CacheDirUtil.getCacheDirPath(this) + "avatar/thumb_" + tempImageNamer.getFileName()));
                    }
                }
                break;
        }
    }

    /**
     * Joins the stored photos as Base64 strings, separated by commas, in slot order; the branch is
     * chosen by the highest filled slot. With photos in slots 1 and 2, the result is slot 1's
     * encoding, a comma, then slot 2's encoding; with no photos it is empty. Base64.DEFAULT also
     * breaks long output into lines.
     */
    private String encodeImages() {

        if (avatarBytes3 != null) {
            imageBase64 = android.util.Base64.encodeToString(avatarBytes1, android.util.Base64.DEFAULT) + ","
                    + android.util.Base64.encodeToString(avatarBytes2, android.util.Base64.DEFAULT) + ","
                    + android.util.Base64.encodeToString(avatarBytes3, android.util.Base64.DEFAULT);
        } else if (avatarBytes2 != null) {
            imageBase64 = android.util.Base64.encodeToString(avatarBytes1, android.util.Base64.DEFAULT) + ","
                    + android.util.Base64.encodeToString(avatarBytes2, android.util.Base64.DEFAULT);
        } else if (avatarBytes1 != null) {
            imageBase64 = android.util.Base64.encodeToString(avatarBytes1, android.util.Base64.DEFAULT);
        } else {
            imageBase64 = "";
        }
        return imageBase64;
    }

    /**
     * Builds the crop-action intent: the source image is cropped to a 1:1 square, scaled to 200 by
     * 200 pixels and written as JPEG to uriImageOut. onActivityResult later decodes it by the same
     * path.
     */
    private Intent buildCropIntent(Uri uriImageSrc, Uri uriImageOut) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriImageSrc, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", false);//true:不返回uri,false：返回uri
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("output", uriImageOut);
        return intent;
    }

    @Click(R.id.btn_submit)
    public void submitRefund() {
        // Both fields are trimmed first, so an amount of only spaces counts as empty.
        amount = amountEdit.getText().toString().trim();
        remark = remarkEdit.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.showToast(ZnkeApplication.getInstance(), "退款金额不能为空");
        } else {
            double maxCount;
            double currentCount;
            // Both parses share one catch, so an unparseable amount and an unparseable maximum
            // give the same toast.
            try {
                maxCount = Double.parseDouble(maxAmount);
                currentCount = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                ToastUtil.showToast(ZnkeApplication.getInstance(), "退款金额错误");
                return;
            }
            // Only an amount above the maximum is rejected: with maxAmount 50.00, an amount of 50
            // passes and 50.01 fails.
            if (currentCount > maxCount) {
                ToastUtil.showToast(ZnkeApplication.getInstance(), "退款金额错误");
            } else {
                // encodeImages runs only once validation passes, and it rebuilds imageBase64 from
                // the current photos.
                requestRefund(encodeImages(), orderId, typeCode, reasonCode, amount, remark);
            }
        }
    }

    private void requestRefund(String imageBase64, String orderId, String typeCode, String reasonCode, String amount, String remark) {
        // AvatarUploadErrorListener and AvatarUploadResponseListener receive the outcome of the
        // request.
        ApiClient.getInstance(this).submitReturn(imageBase64, orderId, typeCode, reasonCode, amount, remark, new AvatarUploadErrorListener(this), new AvatarUploadResponseListener(this));
    }

}
