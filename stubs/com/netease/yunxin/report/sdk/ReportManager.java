// Stands in for the NetEase report SDK's internals (not served): the members the app's merged
// callbacks (app/core) call. Nothing is reported.
package com.netease.yunxin.report.sdk;

import com.netease.yunxin.report.sdk.event.AbsEvent;

public class ReportManager {
    public static void f(ReportManager manager, AbsEvent event) {
    }
}
