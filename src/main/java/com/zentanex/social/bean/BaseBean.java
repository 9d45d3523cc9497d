package com.zentanex.social.bean;

import java.io.Serializable;

/** The envelope of every server reply: code 1 is success, msg is the server's message. */
public class BaseBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
