/*
 * Shared settings singleton, created eagerly. Its handler fields are transient, so serializing it
 * keeps only the enabled and debug flags, both false by default.
 */
package service;

import java.io.Serializable;

import hooks.SessionCallback;

public class Session implements Serializable {


    public static Session instance = new Session();
    public transient UrlHandler urlHandler;
    public transient UrlInterceptor listener;
    public transient LinkClickListener clickAction;
    public transient SessionCallback callback;
    public transient EmptyPayload payload;
    public boolean enabled = false;
    public boolean debug = false;

}
