/*
 * Event object that carries an action string over the event bus; getAction returns an empty string
 * in place of null.
 */
package com.dalritor.ykh.eventbus;

public class EventBusVideo {
    private String action;

    public EventBusVideo(String action) {
        this.action = action;
    }

    public String getAction() {
        return action == null ? "" : action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
