/*
 * Form for creating or editing a receipt address. initPresenter copies the mode, contact fields,
 * region names and codes, default flag and id from the intent, and init then fills or clears the
 * form. The region is picked through MyCityFilterActivity_ and comes back through onNewIntent,
 * which replaces the stored names and codes. Saving checks the fields and phone number, builds a
 * ReceiptAddressResponseDto and sends it with ApiClient.saveAddress.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.ReceiptAddressResponseDto;
import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.util.LogUtil;
import com.caldelor.ylk.util.ToastUtil;

public class MyModifyAddressActivity extends BaseActivity
{

    TextView addressText;
    EditText detailAddressEdit;
    EditText nameEdit;
    EditText phoneEdit;
    EditText postCodeEdit;
    Button submitButton;
    Toolbar toolbar;
    private String title;
    private String name;
    private String phone;
    private String detailAddress;
    /**
     * Read from extra "type": 1 means a new address, and any other value shows the passed values,
     * including 2 when the extra is absent and 0 when there are no extras at all.
     */
    private int type;
    /**
     * Sent as the DTO id; it comes from extra "id" and is not changed anywhere in this class.
     */
    private String addressId;
    private String province;
    private String city;
    private String district;
    private String postCode;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String fullAddress;
    /**
     * 0 unless extra "isDef" says otherwise; saveAsDefault sets it to 1.
     */
    int isDefault;

    public MyModifyAddressActivity()
    {
        isDefault = 0;
    }

    public void init()
    {
        initToolbar();
        // type 1 opens an empty form for a new address
        if(type == 1)
        {
            addressText.setText("");
            nameEdit.setText("");
            phoneEdit.setText("");
            detailAddressEdit.setText("");
            postCodeEdit.setText("");
        } else
        {
            // When editing an address already marked default, submitButton is hidden.
            if(isDefault == 1)
                submitButton.setVisibility(View.GONE);
            else
                submitButton.setVisibility(View.VISIBLE);
            // The label joins the three names with no separator, e.g. province A, city B and
            // district C give "ABC".
            addressText.setText((new StringBuilder()).append(province).append(city).append(district).toString());
            nameEdit.setText(name);
            phoneEdit.setText(phone);
            detailAddressEdit.setText(detailAddress);
            postCodeEdit.setText(postCode);
        }
    }

    @Override
    public void initPresenter()
    {
        if(getIntent().getExtras() != null)
        {
            // Reads happen only when extras exist; otherwise every field keeps its default.
            type = getIntent().getIntExtra("type", 2);
            title = getIntent().getStringExtra("title");
            name = getIntent().getStringExtra("name");
            phone = getIntent().getStringExtra("phone");
            detailAddress = getIntent().getStringExtra("definite");
            postCode = getIntent().getStringExtra("postCode");
            province = getIntent().getStringExtra("province");
            city = getIntent().getStringExtra("city");
            district = getIntent().getStringExtra("district");
            provinceCode = getIntent().getStringExtra("provinceCode");
            cityCode = getIntent().getStringExtra("cityCode");
            districtCode = getIntent().getStringExtra("districtCode");
            isDefault = getIntent().getIntExtra("isDef", 0);
            addressId = getIntent().getStringExtra("id");
        }
    }

    public void initToolbar()
    {
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.nav_back);
        // The save menu is inflated straight onto the toolbar, and its clicks reach
        // SaveMenuItemListener rather than an activity options menu, since this toolbar is never
        // set as the support action bar.
        toolbar.inflateMenu(R.menu.toolbar_save_menu);
        toolbar.setNavigationOnClickListener(new MyModifyAddressBackClickListener(this));
        toolbar.setOnMenuItemClickListener(new SaveMenuItemListener(this));
    }

    public void openCityFilter()
    {
        // Starts the province list; the chosen region comes back through the intent
        // MyDistrictItemClickListener sends.
        MyCityFilterActivity_.createIntent(this).start();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        if(intent != null)
        {
            // The codes stored here are what submitAddress sends, so they replace any codes the
            // form opened with.
            province = intent.getExtras().getString("province");
            city = intent.getExtras().getString("city");
            district = intent.getExtras().getString("district");
            provinceCode = intent.getExtras().getString("provinceCode");
            cityCode = intent.getExtras().getString("cityCode");
            districtCode = intent.getExtras().getString("districtCode");
            addressText.setText((new StringBuilder()).append(province).append(city).append(district).toString());
        }
    }

    public void saveAsDefault()
    {
        // The field stays 1 even if validation then fails.
        isDefault = 1;
        validateAndSave(isDefault);
    }

    /**
     * setProvince, setCity and setCounty take the codes; the ...Name setters take the names.
     */
    private void submitAddress(String id, int isDefault, String name, String phone, String detailAddress,
            String postCode, String provinceName, String provinceCode, String cityName, String cityCode,
            String districtName, String districtCode)
    {
        // Fields are copied into a new DTO on each call; nothing is reused between saves.
        ReceiptAddressResponseDto address = new ReceiptAddressResponseDto();
        address.setId(id);
        address.setReceiptUser(name);
        address.setProvince(provinceCode);
        address.setProvinceName(provinceName);
        address.setCity(cityCode);
        address.setCityName(cityName);
        address.setCounty(districtCode);
        address.setCountyName(districtName);
        address.setAddress(detailAddress);
        address.setContactPhone(phone);
        address.setPostCode(postCode);
        address.setIsDefault(isDefault);
        ApiClient.getInstance(this).saveAddress(address, new LogErrorListener(this), new AccountResponseListener(this));
    }

    /**
     * isDefault is the default flag sent with the address.
     */
    void validateAndSave(int isDefault)
    {
        // Edited values are trimmed and written back to the fields, so a later save sees the
        // latest input.
        name = nameEdit.getText().toString().trim();
        phone = phoneEdit.getText().toString().trim();
        detailAddress = detailAddressEdit.getText().toString().trim();
        postCode = postCodeEdit.getText().toString().trim();
        fullAddress = addressText.getText().toString().trim();
        // All five values, including the region label, must be non-empty after trimming, so a
        // field of only spaces counts as empty. Only then is the phone checked with
        // LoginActivity.isValidPhone, and submitAddress runs only when both checks pass. Its
        // argument order pairs each name with its code.
        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(detailAddress) || TextUtils.isEmpty(postCode) || TextUtils.isEmpty(fullAddress))
            ToastUtil.showToast(ZnkeApplication.getInstance(), "\u8bf7\u5b8c\u5584\u6536\u8d27\u5730\u5740\u4fe1\u606f");
        else
        if(!LoginActivity.isValidPhone(phone))
            ToastUtil.showToast(ZnkeApplication.getInstance(), "\u624b\u673a\u53f7\u4e0d\u5408\u6cd5");
        else
            submitAddress(addressId, isDefault, name, phone, detailAddress, postCode, province, provinceCode, city, cityCode, district, districtCode);
    }

    public static final String TAG = LogUtil.makeTag(MyModifyAddressActivity.class, true);

}
