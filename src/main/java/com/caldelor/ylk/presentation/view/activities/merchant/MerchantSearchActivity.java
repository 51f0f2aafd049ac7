/*
 * Search screen that takes a keyword and, when its source is "from_home", opens the merchant goods
 * list for that keyword and the current categoryId; otherwise it returns the keyword to the caller
 * as an activity result. The editor listener is the entry point for input, and cancelSearch hands
 * back a cancelled result with no data.
 */
package com.caldelor.ylk.presentation.view.activities.merchant;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.caldelor.ylk.presentation.view.ZnkeApplication;
import com.caldelor.ylk.presentation.view.activities.BaseActivity;
import com.caldelor.ylk.util.LogUtil;

public class MerchantSearchActivity extends BaseActivity{
    static final String TAG = LogUtil.makeLogTag(MerchantSearchActivity.class, true);

    EditText searchInput;

    /**
     * Built with this activity when the instance is created; initView attaches it to searchInput,
     * so searchInput must already be assigned by then.
     */
    TextView.OnEditorActionListener editorActionListener = new MerchantSearchEditorListener(this);

    String categoryId;
    String source;

    @Override
    public void initPresenter() {

    }

    public void initView() {
        bindEditorAction();
    }

    public void bindEditorAction() {
        searchInput.setOnEditorActionListener(editorActionListener);
    }

    public void submitSearch(String keyword) {
        // A null or empty keyword only shows a toast and leaves the screen open.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(ZnkeApplication.getInstance(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("from_home".equals(source)) {
            MerchantGoodsListActivity_.intentBuilder(this).categoryId(categoryId).keyword(keyword).start();
            this.finish();
        } else {
            Intent intent = getIntent();
            intent.putExtra("result_key", keyword);
            setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    public void cancelSearch() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
