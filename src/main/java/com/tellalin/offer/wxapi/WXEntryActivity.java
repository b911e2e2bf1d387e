/*
 * Receives WeChat SDK callbacks for this app. On create and on each new intent it passes the
 * intent to the shared JGApplication.WX_API, which calls back onReq or onResp. Auth responses go
 * to wxLogin; every other response is treated as a share result that shows a toast. The activity
 * then closes.
 */
package com.tellalin.offer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tellalin.offer.config.JGApplication;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle bundle) {
        // The shared API is created and the intent handled before super.onCreate, so onResp, and
        // its finish call, can already run during creation.
        JGApplication.WX_API = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        JGApplication.WX_API.handleIntent(this.getIntent(), this);
        super.onCreate(bundle);
        Log.e("微信分享", "====微信分享====");
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("微信分享", "====onReq====");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Reuses the API built in onCreate; setIntent first keeps getIntent in step with the
        // intent just handled.
        JGApplication.WX_API.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("TAG", baseResp.toString());
        Log.e("微信分享", baseResp.getType() + "====onResp====");

        // Any type other than the auth command, including pay responses, lands in wechatShare.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            wxLogin(baseResp);
        } else {
            wechatShare(baseResp);
        }
        finish();
    }

    private void wxLogin(BaseResp baseResp) {
    }

    private void wechatShare(BaseResp baseResp) {
        // Error codes outside these cases show no toast; onResp still finishes the activity
        // afterward.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "分享被取消", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_BAN:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            case BaseResp.ErrCode.ERR_COMM:
                Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
                finish();
                break;
        }

    }

}
