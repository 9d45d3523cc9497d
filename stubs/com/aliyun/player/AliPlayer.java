// Part of the Aliyun player stand-in (see cn/jzvd/JZMediaAliyun.java).
package com.aliyun.player;

public class AliPlayer {
}
