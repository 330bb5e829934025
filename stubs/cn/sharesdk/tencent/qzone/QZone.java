// Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone platform (ShareSDK is served by no registry).
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
