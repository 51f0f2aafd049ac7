/*
 * Profile screen that loads the user's fields from preferences and redraws them on every resume.
 * Each field opens its own editor activity with a request code from 200 to 203. onActivityResult
 * copies back the single value each editor returns. The avatar flow runs capture or pick, then a
 * crop to a 200×200 JPEG thumbnail in the cache "avatar/" folder, then a byte upload through the
 * presenter. onUploadSuccess then shows the thumbnail and stores the returned head URL.
 * photoPicker, galleryPicker and fromGallery are set by AvatarChoiceListener and must be in place
 * before the matching results arrive.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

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
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.Toast;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.caldelor.ylk.R;
import com.caldelor.ylk.module.storage.CacheDirUtil;
import com.caldelor.ylk.presentation.presenter.userinfo.UserInfoPresenter;
import com.caldelor.ylk.presentation.presenter.userinfo.UserInfoPresenterImpl;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.util.BitmapUtils;
import com.caldelor.ylk.util.FileCopyUtils;
import com.caldelor.ylk.util.ImageCaptureHelper;
import com.caldelor.ylk.util.ImagePickHelper;
import com.caldelor.ylk.util.PreferenceUtil;
import com.caldelor.ylk.util.ToastUtil;
import com.caldelor.ylk.util.VolleyManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

import java.io.File;

public class PersonalDataActivity extends BaseActivity implements AvatarUploadCallback {

    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.head)
    ImageView headView;
    @ViewById(R.id.username)
    TextView usernameView;
    @ViewById(R.id.email)
    TextView emailView;
    @ViewById(R.id.signature)
    TextView signatureView;
    @ViewById(R.id.nickname)
    TextView nicknameView;
    @ViewById(R.id.sex)
    TextView sexView;

    /**
     * Left package-visible so AvatarChoiceListener can start the capture and pick with them; 3 and
     * 4 are the crop steps, and all four must differ from the editor codes 200–203.
     */
    final int REQUEST_CAMERA = 1;
    final int REQUEST_GALLERY = 2;
    private final int REQUEST_CROP_CAMERA = 3;
    private final int REQUEST_CROP_GALLERY = 4;

    private UserInfoPresenter presenter;

    /**
     * Both helpers are null until the user picks an option in the avatar dialog; the result and
     * upload handlers dereference them, so they rely on that choice having been made in this
     * instance.
     */
    ImageCaptureHelper photoPicker;
    ImagePickHelper galleryPicker;
    Byte[] cache;
    /**
     * Selects which helper's thumbnail file onUploadSuccess reads back.
     */
    boolean fromGallery;
    private String username;
    private String signature;
    private String email;
    private String nickname;
    private String sex;
    private String headUrl;
    private ImageLoader imageLoader;

    @Override
    public void initPresenter() {
        // The image loader is created here and used in onResume, so initPresenter must have run
        // before the first resume.
        imageLoader = VolleyManager.getInstance(this).getImageLoader();
        presenter = new UserInfoPresenterImpl(this, this);
        // username is read without a default, unlike the other fields; sex falls back to "1" and
        // the rest to empty text.
        username = PreferenceUtil.getString(this, "username");
        email = PreferenceUtil.getStringOrDefault(this, "email", "");
        signature = PreferenceUtil.getStringOrDefault(this, "signature", "");
        nickname = PreferenceUtil.getStringOrDefault(this, "name", "");
        sex = PreferenceUtil.getStringOrDefault(this, "sex", "1");
        headUrl = PreferenceUtil.getStringOrDefault(this, "headurl", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default user image is used both as the placeholder while loading and as the error
        // image.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(headView, R.mipmap.default_user, R.mipmap.default_user);
        imageLoader.get(headUrl, listener);
        // Fields are rendered on every resume, and onActivityResult runs before onResume on
        // return, so values copied back from an editor show without extra redraw code.
        usernameView.setText(maskUsername(username));
        emailView.setText(email);
        signatureView.setText(signature);
        nicknameView.setText(nickname);
        // Any value other than "1", including null, shows the second label.
        if ("1".equals(sex)) {
            sexView.setText("男");
        } else {
            sexView.setText("女");
        }
    }

    /**
     * Replaces the characters at indexes 3 to 6 with '*' and keeps the rest, e.g. "13812345678"
     * becomes "138****5678"; the name needs at least 7 characters or the array write throws.
     */
    private String maskUsername(String username) {
        char[] temp = username.toCharArray();
        for (int i = 3; i <= 6; i++) {
            temp[i] = '*';
        }
        return String.valueOf(temp);
    }

    @AfterViews
    public void initUi() {
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setTitle("个人资料");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.mipmap.back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new PersonalDataBackListener(this));
    }

    @Click(R.id.address)
    public void openAddress() {
        MyAddressActivity_.createIntent(this).start();
    }

    @Click(R.id.nickname)
    public void openNickname() {
        // Request code 203 matches the nickname case in onActivityResult.
        ModifyNameActivity_.newIntentBuilder(this).setName(nickname).setSign(signature).setEmail(email).setSex(sex).startForResult(203);
    }

    @Click(R.id.password)
    public void openPassword() {
        ModifyPasswordActivity_.createIntent(this).start();
    }

    @Click(R.id.email)
    public void openEmail() {
        // An empty or null email opens the add screen, otherwise the modify screen; both use
        // request 201, so the result is copied back the same way.
        if (TextUtils.isEmpty(email)) {
            AddEmailActivity_.newIntentBuilder(this).name(nickname).sign(signature).email(email).sex(sex).startForResult(201);
        } else {
            ModifyEmailActivity_.newIntentBuilder(this).setName(nickname).setSign(signature).setEmail(email).setSex(sex).startForResult(201);
        }
    }

    @Click(R.id.signature)
    public void openSignature() {
        PersonalizedSignatureActivity_.createIntent(this).setName(nickname).setSign(signature).setEmail(email).setSex(sex).startForResult(202);
    }

    @Click(R.id.sex)
    public void openSex() {
        SexActivity_.createIntent(this).withName(nickname).withSign(signature).withEmail(email).withSex(sex).startForResult(200);
    }

    @Click(R.id.phone)
    public void phoneClick(View v) {
        changeHead(v);
    }


    public void changeHead(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The third item has no branch in AvatarChoiceListener, so choosing it starts nothing.
        String[] items = new String[]{"拍照", "从手机相册中选择", "取消"};
        builder.setItems(items, new AvatarChoiceListener(this));
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Codes 1 to 4 drive the avatar chain step by step; codes 200 to 203 only copy one extra
        // when the editor returned RESULT_OK.
        switch (requestCode) {
            case REQUEST_CAMERA: {
                // The result code is not checked here; openCameraCrop goes on only if the capture
                // file exists, which a cancelled capture would not produce.
                openCameraCrop();
                break;
            }
            case REQUEST_GALLERY: {
                cropFromGallery(data);
                break;
            }
            case REQUEST_CROP_CAMERA: {
                // The crop writes its output to the file given in the crop intent, so the data
                // here is only checked for null as a sign the crop finished.
                uploadCamera(data);
                break;
            }
            case REQUEST_CROP_GALLERY: {
                uploadCropped(resultCode, data);
                break;
            }
            case 200: {
                if (resultCode == RESULT_OK) {
                    // These assignments change only the in-memory fields; the following onResume
                    // puts them on screen.
                    sex = data.getStringExtra("sex");
                }
                break;
            }
            case 201: {
                if (resultCode == RESULT_OK) {
                    email = data.getStringExtra("email");
                }
                break;
            }
            case 202: {
                if (resultCode == RESULT_OK) {
                    signature = data.getStringExtra("signature");
                }
                break;
            }
            case 203: {
                if (resultCode == RESULT_OK) {
                    nickname = data.getStringExtra("nickname");
                }
                break;
            }
        }
    }

    /**
     * Reads the thumbnail the crop wrote to cache + "avatar/thumb_" + the helper's file name,
     * since the crop returns no bitmap in the intent; a cancelled crop or null data uploads
     * nothing.
     */
    private void uploadCropped(int resultCode, Intent data) {
        if (data != null && resultCode != RESULT_CANCELED) {
            Bitmap bitmap = BitmapUtils.decodeFile(CacheDirUtil.getCachePath(PersonalDataActivity.this) + "avatar/thumb_" + galleryPicker.getFileName());
            // 转换成byte流 发送到服务器
            byte[] params = BitmapUtils.toBytes(bitmap);
            // The user name is re-read from preferences here rather than taken from the field.
            presenter.uploadAvatar(PreferenceUtil.getString(this, "username"), params);
        }
    }

    private void uploadCamera(Intent data) {
        if (data != null) {
            // Builds the bitmap to upload from the camera thumbnail through the capture helper,
            // using the same folder and "thumb_" name the crop was told to write.
            Bitmap bitmap = photoPicker.compressAndAttach(CacheDirUtil.getCachePath(PersonalDataActivity.this) + "avatar/", "thumb_" + photoPicker.getFileName());
            // 转换成byte流 发送到服务器
            byte[] params = BitmapUtils.toBytes(bitmap);
            presenter.uploadAvatar(PreferenceUtil.getString(this, "username"), params);
        }
    }

    /**
     * Resolves the picked Uri to a file path through the MediaStore DATA column, copies that file
     * to the gallery helper's own path, then crops the copy into the thumb_ file. A null path or a
     * failed copy shows the access toast; a null Uri does nothing.
     */
    private void cropFromGallery(Intent data) {
        if (data != null) {
            ContentResolver resolver = getContentResolver();
            Uri originalUri = data.getData();//获得图片的uri
            if (originalUri != null) {
                Cursor cursor = resolver.query(originalUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    if (cursor.getString(column_index) != null
                            && FileCopyUtils.copyFile(cursor.getString(column_index), galleryPicker.getFilePath())) {
                        // Cropping the copy rather than the original keeps the crop input inside
                        // the app's cache folder.
                        startActivityForResult(buildCropIntent(Uri.fromFile(new File(galleryPicker.getFilePath())), Uri.fromFile(new File(CacheDirUtil.getCachePath(PersonalDataActivity.this) + "avatar/thumb_" + galleryPicker.getFileName()))), REQUEST_CROP_GALLERY);
                    } else {
                        ToastUtil.showToast(this, "无权限访问选定的图片");
                    }
                    cursor.close();
                } else {
                    // A null cursor means the Uri could not be queried, so the same access message
                    // is shown.
                    ToastUtil.showToast(this, "无权限访问选定的图片");
                }
            }

        }
    }

    private void openCameraCrop() {
        //判断文件是否存在
        File file = new File(photoPicker.getFilePath());
        // Guards against a cancelled or failed capture, which leaves no file to crop.
        if (file.exists()) {
            startActivityForResult(buildCropIntent(Uri.fromFile(new File(photoPicker.getFilePath())), Uri.fromFile(new File(CacheDirUtil.getCachePath(PersonalDataActivity.this) + "avatar/thumb_" + photoPicker.getFileName()))), REQUEST_CROP_CAMERA);
        }
    }

    /**
     * Asks a crop activity for a square 1:1 selection scaled to 200×200 and saved as JPEG to
     * saveFileUri. return-data is false so the image comes back through that file, not the intent;
     * that is why both upload steps read the thumb_ file.
     */
    private Intent buildCropIntent(Uri targetImageUri, Uri saveFileUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(targetImageUri, "image/*");
        intent.putExtra("crop", "true");        //开启裁剪
        intent.putExtra("aspectX", 1);          // aspectX、aspectY：编辑区的长宽比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);        // outputX、outputY ： 裁剪图片宽高
        intent.putExtra("outputY", 200);

        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("output", saveFileUri);    //uri
        return intent;
    }

    @Override
    public void onUploadSuccess(String headUrl) {
        // Rebuilds the displayed thumbnail from the same file that was uploaded, choosing the
        // helper by the source the user picked.
        if (!fromGallery) {
            Bitmap bitmap = photoPicker.compressAndAttach(CacheDirUtil.getCachePath(PersonalDataActivity.this) + "avatar/", "thumb_" + photoPicker.getFileName());
            headView.setImageBitmap(bitmap);
        } else {
            Bitmap bitmap = BitmapUtils.decodeFile(CacheDirUtil.getCachePath(PersonalDataActivity.this) + "avatar/thumb_" + galleryPicker.getFileName());
            headView.setImageBitmap(bitmap);
        }
        // Storing the URL lets the next initPresenter load it; updating the field keeps later
        // resumes from reloading the old image. The parameter shadows the field, hence the this.
        // prefix.
        PreferenceUtil.putString(this, "headurl", headUrl);
        this.headUrl = headUrl;
        ToastUtil.showToast(this, "头像上传成功！", Toast.LENGTH_LONG);
    }

    @Override
    public void onUploadError(VolleyError error) {
        // On failure headUrl and preferences are unchanged, so the old image stays on screen.
        ToastUtil.showToast(this, "头像设置失败！", Toast.LENGTH_LONG);
    }
}
