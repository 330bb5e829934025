// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (ShareSDK is served by no registry): hands out
// the platforms of the local share service.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
