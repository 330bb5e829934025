// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat platform (ShareSDK is served by no registry).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
