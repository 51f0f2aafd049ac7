/*
 * Tests the address list and its form against the server for a newly registered user. Addresses
 * are entered through the form, where the province, city and district pickers each start the next,
 * or are saved directly through the API by saveAddress. The list is read through rows, which skips
 * the adapter's last item, and is refreshed by backToList, which resumes the screen and waits for
 * its loading dialog to close. The checks cover form validation, the default marker, editing with
 * set-as-default, and deletion passing the default to the remaining address.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldelor.ylk.R;
import com.caldelor.ylk.module.api.ApiClient;
import com.caldelor.ylk.presentation.model.dto.ReceiptAddressResponseDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** 我的地址 (from 个人资料): the list, the add/edit form with its province/city/district pickers, default, delete. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptAddressListActivityTest extends UserCentreTest {
    private ActivityController<MyAddressActivity_> list;

    @Before
    public void newUserWithoutAddresses() {
        newUser("123456");
    }

    private void openList() {
        list = Robolectric.buildActivity(MyAddressActivity_.class, MyAddressActivity_.createIntent(app).get()).setup();
        // The closing of the loading dialog is the signal that the server's list has arrived.
        until(() -> !list.get().loadingDialog.isShowing());
    }

    /** Comes back to the list, which reloads from the server. */
    private void backToList() {
        list.pause().resume();
        until(() -> !list.get().loadingDialog.isShowing());
    }

    /** Each address row as "name phone address". */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView view = list.get().recyclerView;
        // The last adapter item is not an address. With no addresses it is the only item, and it
        // holds the add button used in the first test.
        for (int i = 0; i < view.getAdapter().getItemCount() - 1; i++) {
            View row = row(view, i);
            rows.add(text(row, R.id.receipt_user) + " " + text(row, R.id.phone) + " " + text(row, R.id.address));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void tapRow(Activity screen, int position) {
        row((RecyclerView) screen.findViewById(R.id.recycler_view), position).performClick();
    }

    /**
     * Every address saved here has the same phone and region, so the rows differ only in name and
     * detail line.
     */
    private void saveAddress(String name, String detail) {
        ReceiptAddressResponseDto dto = new ReceiptAddressResponseDto();
        dto.setReceiptUser(name);
        dto.setContactPhone("13912345678");
        dto.setProvince("440000");
        dto.setProvinceName("广东省");
        dto.setCity("440300");
        dto.setCityName("深圳市");
        dto.setCounty("440305");
        dto.setCountyName("南山区");
        dto.setAddress(detail);
        dto.setPostCode("518000");
        // Both callbacks set reply, so the wait ends on success or failure; the outcome shows only
        // in the list contents.
        AtomicReference<Object> reply = new AtomicReference<>();
        ApiClient.getInstance(app).saveAddress(dto, reply::set, reply::set);
        until(() -> reply.get() != null);
    }

    @Test
    public void addressAddedWithRegionPickersIsListedAsDefault() {
        openList();
        assertEquals(new ArrayList<String>(), rows());
        row(list.get().recyclerView, 0).findViewById(R.id.add_address_button).performClick();
        Intent toForm = shadowOf(list.get()).getNextStartedActivity();
        ActivityController<MyModifyAddressActivity_> form = Robolectric.buildActivity(MyModifyAddressActivity_.class, toForm).setup();
        MyModifyAddressActivity_ screen = form.get();
        assertEquals("添加地址", screen.toolbar.getTitle().toString());
        screen.nameEdit.setText("张三");
        screen.phoneEdit.setText("13812345678");
        screen.detailAddressEdit.setText("建国路1号");
        screen.postCodeEdit.setText("100022");
        tapMenu(screen.toolbar);
        // Name, phone, detail and post code are not enough on their own: saving without a region
        // is refused.
        untilToast("请完善收货地址信息"); // no region yet

        screen.addressText.performClick();
        Activity provinces = next(screen);
        tapRow(provinces, 0); // 北京市
        Activity cities = next(provinces);
        tapRow(cities, 0); // 北京市
        Activity districts = next(cities);
        tapRow(districts, 2); // 朝阳区
        // The district picker's outgoing intent is delivered back to the existing form with
        // newIntent, which is how the chosen region reaches the address text.
        form.newIntent(shadowOf(districts).getNextStartedActivity());
        assertEquals("北京市北京市朝阳区", screen.addressText.getText().toString());

        tapMenu(screen.toolbar);
        untilToast("操作成功");
        until(screen::isFinishing);
        backToList();
        assertEquals(List.of("张三 13812345678 [默认]北京市北京市朝阳区建国路1号"), rows());
        // The region is stored as codes as well as names, and the chosen district's code is
        // checked on the loaded address.
        assertEquals("110105", list.get().addresses.get(0).getCounty());
    }

    @Test
    public void editedAddressSetAsDefaultAndDeletingDefaultPassesItOn() {
        saveAddress("李四", "科技园1栋");
        saveAddress("王五", "海岸城2座");
        openList();
        // The first saved address becomes the default and is listed first, as its [默认] prefix
        // shows.
        assertEquals(List.of("李四 13912345678 [默认]广东省深圳市南山区科技园1栋", "王五 13912345678 广东省深圳市南山区海岸城2座"), rows());

        row(list.get().recyclerView, 1).performClick();
        MyModifyAddressActivity_ form = next(list.get());
        assertEquals("修改地址", form.toolbar.getTitle().toString());
        assertEquals("广东省深圳市南山区", form.addressText.getText().toString());
        // The edit form shows the set-as-default button. Tapping it also saves the changed detail
        // line, as the list below confirms.
        assertEquals(View.VISIBLE, form.submitButton.getVisibility());
        form.detailAddressEdit.setText("海岸城3座");
        form.submitButton.performClick(); // 设为默认
        until(form::isFinishing);
        backToList();
        assertEquals(List.of("王五 13912345678 [默认]广东省深圳市南山区海岸城3座", "李四 13912345678 广东省深圳市南山区科技园1栋"), rows());

        // A long press asks for confirmation before deleting, and the positive button confirms it.
        row(list.get().recyclerView, 0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The in-memory list shrinks before the reload; after the reload the remaining address
        // carries the default marker.
        until(() -> list.get().addresses.size() == 1);
        backToList();
        assertEquals(List.of("李四 13912345678 [默认]广东省深圳市南山区科技园1栋"), rows());
    }
}
