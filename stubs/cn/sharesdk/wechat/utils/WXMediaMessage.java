// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXMediaMessage (ShareSDK is served by no registry).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
