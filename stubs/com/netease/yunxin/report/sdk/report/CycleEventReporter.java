// Part of the NetEase report SDK stand-in (see ReportManager.java).
package com.netease.yunxin.report.sdk.report;

public class CycleEventReporter {
    public static void c(CycleEventReporter reporter) {
    }
}
