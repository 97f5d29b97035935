/*
 * Binds notification rows. Each row gets child clicks on its delete button, content and title, an
 * icon chosen by status, the date and message text, and a heading chosen by the type code.
 */
package com.dalritor.ykh.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalritor.ykh.R;
import com.dalritor.ykh.homepage.model.MessageListModel;
import com.dalritor.ykh.utils.GlideUtils;

import java.util.List;

public class GetMessageListLeftAdapter extends BaseQuickAdapter<MessageListModel.DataListBean, BaseViewHolder> {

    public GetMessageListLeftAdapter(@Nullable List<MessageListModel.DataListBean> data) {
        super(R.layout.item_notification_system, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListModel.DataListBean model) {
        // All three views report through the parent adapter's child-click listener, so the handler
        // must tell them apart by view id.
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.content);
        helper.addOnClickListener(R.id.tv_message_title);

        ImageView img = helper.getView(R.id.img);

        // Both known statuses load the same drawable. Any other status sets no image at all, and a
        // null status makes the switch throw a NullPointerException.
        switch (model.getStatus()) {
            case "0":
                GlideUtils.load(img, R.drawable.xiaoxitongzhi);
                break;
            case "1":
                GlideUtils.load(img, R.drawable.xiaoxitongzhi);
                break;
        }

        TextView tv_message_title = helper.getView(R.id.tv_message_title);
        helper.setText(R.id.tv_date, model.getAdtime()).setText(R.id.tv_message_content, model.getTitle());
        // Type "0" shows system notice. Types "1" and "3" both show order notice, and "2" shows
        // registration notice. Any other type falls back to system notice.
        switch (model.getType()) {
            case "0":
                tv_message_title.setText("系统通知");
                break;
            case "1":
                tv_message_title.setText("下单通知");
                break;
            case "2":
                tv_message_title.setText("注册通知");
                break;
            case "3":
                tv_message_title.setText("下单通知");
                break;
            default:
                tv_message_title.setText("系统通知");
                break;
        }

    }
}
