// Part of the NetEase report SDK stand-in (see ReportManager.java).
package com.netease.yunxin.report.sdk.event;

public class AbsEvent {
}
