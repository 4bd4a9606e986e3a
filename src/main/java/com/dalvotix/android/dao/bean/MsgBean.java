package com.dalvotix.android.dao.bean;

/**
 * A to-do message; url is the page opened for it.
 */
public class MsgBean {
    private String title;
    private String sendTime;
    private String text;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
