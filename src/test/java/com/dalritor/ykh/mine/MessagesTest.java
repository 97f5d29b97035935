/*
 * Opens the message list from the home tab's message icon after login. It checks that a system
 * notice opens its web page, that an order notice starts that order's detail, and that deleting a
 * message removes it from the list and from the backend's data. message finds a row by its content
 * text and reads the messages field, which the test sets before calling it.
 */
package com.dalritor.ykh.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.dalritor.ykh.Harness;
import com.dalritor.ykh.MainActivity;
import com.dalritor.ykh.R;
import com.dalritor.ykh.activity.MessageListActivity;
import com.dalritor.ykh.activity.OrderDetailsActivity;
import com.dalritor.ykh.homepage.fragment.IndexFragment;
import com.dalritor.ykh.login.activity.WebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H16: messages from the home screen's icon. */
public class MessagesTest extends Harness {

    private MessageListActivity messages;

    /**
     * Searches only the list's attached child views, not every adapter item, and throws an
     * AssertionError naming the title when no row shows it.
     */
    private View message(String title) {
        RecyclerView list = messages.findViewById(R.id.mRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.tv_message_content))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no message " + title);
    }

    @Test
    public void messagesOpenTheirPageOrOrderAndDelete() {
        login();
        MainActivity main = open(MainActivity.class);
        click(fragment(main, IndexFragment.class).getView().findViewById(R.id.ll_msg));
        messages = follow(main, MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.mRecyclerView);
        // The logged-in user starts with six messages.
        assertEquals(6, list.getAdapter().getItemCount());

        View notice = message("平台升级公告：新增自营商城");
        assertEquals("系统通知", text(notice, R.id.tv_message_title));
        click(notice.findViewById(R.id.content));
        WebActivity page = follow(messages, WebActivity.class);
        assertEquals("消息详情", page.getTitle().toString());
        // The notice's web page address ends with its message id, m1.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/page/msg-m1"));

        View order = message("您的订单 ZY202400010001 已提交，请尽快付款");
        assertEquals("下单通知", text(order, R.id.tv_message_title));
        click(order.findViewById(R.id.content));
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // An order notice starts the order detail directly, passing order id 9001 in the orderid
        // extra.
        assertEquals("9001", detail.getStringExtra("orderid"));

        assertEquals("注册通知", text(message("您的好友 团队成员小明 通过邀请码注册成功"), R.id.tv_message_title));

        // Deleting the m1 notice leaves five rows, and no message with id m1 may remain in the
        // backend's data.
        click(notice.findViewById(R.id.tv_del));
        assertEquals("删除成功", toast());
        assertEquals(5, list.getAdapter().getItemCount());
        for (JsonElement m : backend.data("mine").getAsJsonArray("messages")) {
            assertNotEquals("m1", ((JsonObject) m).get("id").getAsString());
        }
    }
}
