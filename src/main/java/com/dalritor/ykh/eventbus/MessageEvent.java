/*
 * Carries one EventBus message: the first constructor sets a text payload and the second sets an
 * int, leaving the other field unset, so an index event's getData returns "" and a text event's
 * getIndex returns 0.
 */
package com.dalritor.ykh.eventbus;

/**
 * EventBus 消息：action 为事件名（输入密码时为密码本身），data 为附带文字，index 为附带序号
 */
public class MessageEvent {
    private String action;
    private String data;
    private int index;

    public MessageEvent(String action, String data) {
        this.action = action;
        this.data = data;
    }

    public MessageEvent(String action, int index) {
        this.action = action;
        this.index = index;
    }

    public String getAction() {
        return action == null ? "" : action;
    }

    public String getData() {
        return data == null ? "" : data;
    }

    public int getIndex() {
        return index;
    }
}
