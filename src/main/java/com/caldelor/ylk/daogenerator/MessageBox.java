/*
 * Plain data holder for one message_box row. MessageBoxDao builds it with the ten-argument
 * constructor when reading a row, and reads it back through the getters when binding an insert or
 * update. The setters let a caller change a loaded message, such as its msgStatus, before passing
 * it back to be updated.
 */
package com.caldelor.ylk.daogenerator;

import java.util.Date;

/**
 * Entity of table message_box: one push message; msgStatus 0 is unread, 1 is read.
 */
public class MessageBox {

    /**
     * Boxed so a new message can be inserted with a null id; MessageBoxDao.updateKeyAfterInsert
     * then writes the new row id back here.
     */
    private Long id;
    private String messageId;
    private String desc;
    private String title;
    private String content;
    private String url;
    private String token;
    /**
     * A primitive for a NOT NULL column. An entity from the no-argument constructor holds 0 here,
     * so it counts as unread in BadgeProvider.getUnreadCount unless this is set.
     */
    private int msgStatus;
    /**
     * Stored as text, unlike optTime, so it is saved exactly as given, with no date parsing.
     */
    private String pushTime;
    /**
     * Must be non-null before an insert or update, because MessageBoxDao.bindValues calls
     * getTime() on it to fill the NOT NULL OPT_TIME column.
     */
    private Date optTime;

    public MessageBox() {
    }

    public MessageBox(Long id, String messageId, String desc, String title, String content, String url, String token, int msgStatus, String pushTime, Date optTime) {
        this.id = id;
        this.messageId = messageId;
        this.desc = desc;
        this.title = title;
        this.content = content;
        this.url = url;
        this.token = token;
        this.msgStatus = msgStatus;
        this.pushTime = pushTime;
        this.optTime = optTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public Date getOptTime() {
        return optTime;
    }

    public void setOptTime(Date optTime) {
        this.optTime = optTime;
    }
}
