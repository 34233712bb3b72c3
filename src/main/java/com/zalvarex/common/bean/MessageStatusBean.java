/*
 * Carries an integer status, an optional message and an arbitrary tag object, with a getter and
 * setter for each.
 */
package com.zalvarex.common.bean;

public class MessageStatusBean {

    private int status;
    private String message;
    private Object tag;


    public MessageStatusBean() {
    }

    /**
     * Leaves out the tag, and leaves out the message when it is null. Status 1 with no message
     * gives "MessageStatusBean{status=1,}", and with message "ok" gives
     * "MessageStatusBean{status=1,message=ok}".
     */
    @Override
    public String toString() {
        String str = "MessageStatusBean{status=" + status + ",";
        if (message != null) {
            str += "message=" + message;
        }
        str += "}";
        return str;
    }

    public MessageStatusBean(int status, String message, Object tag) {
        this.status = status;
        this.message = message;
        this.tag = tag;
    }


    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public Object getTag() {
        return tag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
