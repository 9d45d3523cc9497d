/*
 * Serializable carrier of a title, content and extra text. The config, source and payload fields
 * stay null unless set after construction.
 */
package service;

import java.io.Serializable;

import payload.PayloadInfo;

public class MessageData implements Serializable {
    public String title;
    public String content;
    public String extra;
    /**
     * Config is Serializable, so it can travel with the message when the message is serialized.
     */
    public Config config;
    public String source;
    public PayloadInfo payloadInfo;

    public MessageData(String title,String content,String extra){
        this.title = title;
        this.content = content;
        this.extra = extra;
    }
}
