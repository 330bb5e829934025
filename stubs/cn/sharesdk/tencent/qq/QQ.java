// Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ platform (ShareSDK is served by no registry).
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
