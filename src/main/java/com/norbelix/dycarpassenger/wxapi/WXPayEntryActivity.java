/*
 * Receives the result the WeChat SDK returns to the app. For a pay response it records success in
 * a static application flag or shows a failure toast, then closes.
 */
package com.norbelix.dycarpassenger.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.activity.BaseActivity;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页面
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // handleIntent decodes the intent and calls back onReq or onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent delivered to this running activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                DYCarApplication.isWxPaySuccess = true;
            } else {
                ToastUtil.toastShort("支付失败");
            }
        }
        // Finishes for every response type, pay or not.
        finish();
    }
}
