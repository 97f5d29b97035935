/*
 * Drives the address screens through the UI against the test backend. addresses() logs in and
 * walks from the main screen to the address list, and each test then reads rows, taps row buttons
 * or fills the add and edit form. addAddress and pickRegion are shared helpers, and OrderTest also
 * calls addAddress. pickRegion confirms the region picker's first choices, so every address added
 * here gets 浙江省杭州市西湖区. After a form screen closes, OrderTest.giveResult passes its result back to
 * the list before anything is checked, and the default mark is read as the drawable resource
 * behind each row's icon background.
 */
package com.dalritor.ykh.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritor.ykh.Harness;
import com.dalritor.ykh.MainActivity;
import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.activity.AddAddressActivity;
import com.dalritor.ykh.homepage.activity.MyAddressActivity;
import com.dalritor.ykh.homepage.activity.SetActivity;
import com.dalritor.ykh.homepage.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.dalritor.ykh.mall.OrderTest.giveResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** F9-F13: the address list from 我的 → 设置, adding, editing, deleting and the default address. */
public class AddressTest extends Harness {

    /** F9: the user's addresses, the default first with its mark. */
    @Test
    public void viewAddresses() {
        // The demo user starts with two addresses, and the default 张三 one is expected in row 0.
        MyAddressActivity list = addresses();
        assertEquals(2, rows(list).getAdapter().getItemCount());
        View first = row(rows(list), 0);
        assertEquals("张三", text(first, R.id.tv_name));
        assertEquals("13800138000", text(first, R.id.tv_phone));
        assertEquals("广东省深圳市南山区科技园南路88号3栋1201", text(first, R.id.tv_address));
        // mark returns a background resource id: moren marks the default row and moren_weishezhi
        // marks every other row.
        assertEquals(R.drawable.moren, mark(list, 0));
        assertEquals(R.drawable.moren_weishezhi, mark(list, 1));
    }

    /** F10 and F11 (S12): a new address with the picked region; editing another keeps its own region. */
    @Test
    public void addAndEditAddresses() {
        MyAddressActivity list = addresses();
        // addAddress goes through the picker's first choices, so the stored region is 浙江省杭州市西湖区
        // and the detail 人民路1号 is appended to it.
        addAddress(list, "王二", "13600000000", "人民路1号");
        assertEquals(3, rows(list).getAdapter().getItemCount());
        // The new address is expected right below the default in row 0, not at the end of the
        // list.
        assertEquals("浙江省杭州市西湖区人民路1号", text(row(rows(list), 1), R.id.tv_address));
        assertEquals(R.drawable.moren_weishezhi, mark(list, 1));

        // Row 0 is edited and only its detail is retyped, so the form must show and keep that
        // address's own region rather than the picker's first choice.
        click(row(rows(list), 0).findViewById(R.id.tv_edit));
        AddAddressActivity edit = follow(list, AddAddressActivity.class);
        assertEquals("广东省深圳市南山区", text(edit.getWindow().getDecorView(), R.id.new_address));
        type(edit, R.id.detail_address, "科技园南路99号");
        click(edit, R.id.add_address);
        // The list is only checked after the form's result has been handed back to it.
        giveResult(edit, list);
        assertEquals("广东省深圳市南山区科技园南路99号", text(row(rows(list), 0), R.id.tv_address));
        // Editing the default address must not clear its mark.
        assertEquals(R.drawable.moren, mark(list, 0));
    }

    /** The form's checks, in order, each with its message and no request. */
    @Test
    public void addressFormChecks() {
        MyAddressActivity list = addresses();
        click(list, R.id.btn_add);
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        // Each row is name, phone, detail and the expected toast. Every step fills one more field,
        // so each message proves the checks run in this order. The 7-digit phone 1360000 fails the
        // format check, and the fourth row fails because no region has been picked yet, even
        // though the detail is also empty.
        String[][] steps = {
                {"", "", "", "请输入姓名"},
                {"王二", "", "", "请输入联系电话"},
                {"王二", "1360000", "", "手机号格式不正确"},
                {"王二", "13600000000", "", "请输入地址"},
        };
        for (String[] s : steps) {
            type(add, R.id.ed_username, s[0]);
            type(add, R.id.phone, s[1]);
            type(add, R.id.detail_address, s[2]);
            click(add, R.id.add_address);
            assertEquals(s[3], toast());
        }
        // With the region now picked, the still-empty detail is the only field missing, which
        // gives the last message.
        pickRegion(add);
        click(add, R.id.add_address);
        assertEquals("请输入详细地址", toast());
        // The form stays open and the backend's address array keeps its three entries, so none of
        // the rejected taps sent a save.
        assertFalse(add.isFinishing());
        assertEquals(3, backend.data("mall").getAsJsonArray("addresses").size());
    }

    /** F12 and F13: setting a default moves the mark; deleting the default hands it to the newest remaining one. */
    @Test
    public void defaultAndDelete() {
        MyAddressActivity list = addresses();
        // Setting 李四 in row 1 as default moves that address to the top with the mark.
        click(row(rows(list), 1).findViewById(R.id.tv_default));
        assertEquals("李四", text(row(rows(list), 0), R.id.tv_name));
        assertEquals(R.drawable.moren, mark(list, 0));
        assertEquals(R.drawable.moren_weishezhi, mark(list, 1));

        // Deleting the new default leaves only 张三, and the mark passes to that remaining address.
        click(row(rows(list), 0).findViewById(R.id.tv_del));
        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertEquals("张三", text(row(rows(list), 0), R.id.tv_name));
        assertEquals(R.drawable.moren, mark(list, 0));

        click(row(rows(list), 0).findViewById(R.id.tv_del));
        // BaseQuickAdapter counts its empty view as one item, so the item count stays 1 while the
        // data list checked next is empty.
        assertEquals(1, rows(list).getAdapter().getItemCount()); // the empty view
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rows(list).getAdapter()).getData().size());
    }

    /** Logs in and opens 我的 → 设置 → 收货地址. */
    private static MyAddressActivity addresses() {
        // Each step opens the next screen, and follow then takes the activity that the previous
        // screen started: 我的 tab, then 设置, then the first row of settings.
        login();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_navigation_my);
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.tv_set));
        SetActivity set = follow(main, SetActivity.class);
        click(set, R.id.rel0);
        return follow(set, MyAddressActivity.class);
    }

    /** Adds an address from the list screen, region from the picker's first choices (浙江省杭州市西湖区). */
    static void addAddress(MyAddressActivity list, String name, String phone, String detail) {
        click(list, R.id.btn_add);
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        type(add, R.id.ed_username, name);
        type(add, R.id.phone, phone);
        pickRegion(add);
        type(add, R.id.detail_address, detail);
        click(add, R.id.add_address);
        giveResult(add, list);
    }

    /** Opens the region picker and confirms its first choices. */
    private static void pickRegion(AddAddressActivity add) {
        // The region picker is a dialog, so it is reached through Robolectric's latest dialog
        // rather than through the activity's views.
        click(add, R.id.new_address);
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = find(picker, NumberPicker.class);
        assertEquals("浙江省", wheel.getDisplayedValues()[0]);
        // The confirm button is found by position: the first child of the wheel's grandparent is
        // taken as the title bar, and that bar's last child as the confirm text. The 浙江省 and 确定
        // assertions fail early if the layout no longer fits this shape.
        ViewGroup bar = (ViewGroup) ((ViewGroup) wheel.getParent().getParent()).getChildAt(0);
        TextView confirm = (TextView) bar.getChildAt(bar.getChildCount() - 1);
        assertEquals("确定", confirm.getText().toString());
        click(confirm);
        assertEquals("浙江省杭州市西湖区", text(add.getWindow().getDecorView(), R.id.new_address));
    }

    /**
     * Depth-first search that checks a view before its children, in child order, and returns the
     * first match or null. In the picker dialog this yields the first NumberPicker, which is
     * checked as the province wheel.
     */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView rows(MyAddressActivity list) {
        return list.findViewById(R.id.rec_address);
    }

    /**
     * Robolectric's shadow reports the resource id the icon's background drawable was created
     * from, so tests compare marks against R.drawable ids instead of drawables.
     */
    private static int mark(MyAddressActivity list, int position) {
        ImageView icon = row(rows(list), position).findViewById(R.id.cb_moren);
        return shadowOf(icon.getBackground()).getCreatedFromResId();
    }
}
