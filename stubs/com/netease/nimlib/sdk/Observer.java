// Part of the NetEase IM SDK stand-in (see NIMClient.kt): what observes one kind of IM event.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
