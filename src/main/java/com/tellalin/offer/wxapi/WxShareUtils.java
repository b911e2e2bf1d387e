/*
 * Sends a web page link to WeChat, either to a chat or to Moments, with a title, description and
 * thumbnail. Both methods build their own API object from the given app id and return with a toast
 * if WeChat is not installed. Otherwise they wrap the URL in a media message whose thumbnail bytes
 * come from bmpToByteArray, aimed at 32 KB. The two methods differ only in the target scene and in
 * the chat version also calling setThumbImage before the thumbnail bytes are set.
 */
package com.tellalin.offer.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.radish.framelibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

// 微信分享公共配置
public class WxShareUtils {

    /**
     * 微信分享朋友
     */
    public static void shareWXSceneSessionWeb(Context context, String appId, String webpageUrl, String title, String description, Bitmap bitmap) {
        // A fresh API object is built on each call from the caller's app id and is not stored
        // anywhere.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId);
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showMakeTextShort(context, "您还没有安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // Whatever setThumbImage puts into thumbData is replaced by the next line's size-limited
        // bytes.
        msg.setThumbImage(bitmap);
        // 32 * 1024 asks for at most 32768 bytes, though bmpToByteArray can return more.
        msg.thumbData = bmpToByteArray(bitmap, 32 * 1024);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 0表示分享会话
        iwxapi.sendReq(req);
    }

    /**
     * 微信分享朋友圈
     */
    public static void shareWXSceneTimelineWeb(Context context, String appId, String webpageUrl, String title, String description, Bitmap bitmap) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId);
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showMakeTextShort(context, "您还没有安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = bmpToByteArray(bitmap, 32 * 1024);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;// 1表示分享朋友圈
        iwxapi.sendReq(req);
    }

    // 压缩质量逐步降低，直到字节数不超过 maxSize 或质量降到 10
    public static byte[] bmpToByteArray(final Bitmap bmp, final int maxSize) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The first attempt is lossless PNG; if it already fits within maxSize, it is returned
        // unchanged.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        // Each pass re-encodes as JPEG at the current options value, then lowers it by 10, so
        // qualities 100, 90, down to 20 are tried. When options reaches 10 the loop stops, so
        // quality 10 is never used and the last output may still exceed maxSize.
        while (output.toByteArray().length > maxSize && options != 10) {
            // reset discards the previous encoding, so each pass measures only the new one.
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;
        }

        return output.toByteArray();
    }

}
