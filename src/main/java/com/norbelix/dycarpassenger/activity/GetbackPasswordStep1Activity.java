/*
 * First step of password recovery. It reads a phone number, rejects an empty or malformed one with
 * a toast, and otherwise asks UserService to send a security code. When that succeeds, it opens
 * GetbackPasswordStep2Activity with the number in the "mobile" extra. No request is made unless
 * the number passes CommonUtil.isMobileNO.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ApiUserReturn;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.UserService;
import com.norbelix.dycarpassenger.util.CommonUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;

public class GetbackPasswordStep1Activity extends BaseActivity {

    @Bind(R.id.mobile)
    EditText mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getback_password_step1);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.getackPwdNextStep)
    public void nextStep() {
        // Trimming stops surrounding spaces from failing the checks below. The value is final so
        // the callback can capture it.
        final String mobileStr = mobile.getText().toString().trim();

        if (TextUtils.isEmpty(mobileStr)) {
            ToastUtil.toastShort("手机号码不能为空");
            return;
        }

        // Only numbers accepted by isMobileNO reach the network. Anything else gets the "enter a
        // correct number" toast.
        if (CommonUtil.isMobileNO(mobileStr)) {
            UserService userService = new UserService(GetbackPasswordStep1Activity.this);
            userService.getBackPasswordGetSecurityCode(mobileStr, new IService.ServiceCallBack<ApiUserReturn>() {
                @Override
                public void onMessage(String msg) {
                    ToastUtil.toastShort(msg);
                }

                @Override
                public void onSuccess(ApiUserReturn results) {
                    ToastUtil.toastShort("验证码发送成功，请注意查收");
                    Intent i = new Intent(GetbackPasswordStep1Activity.this, GetbackPasswordStep2Activity.class);
                    i.putExtra("mobile", mobileStr);
                    startActivity(i);
                    // This screen is not finished, so going back from step 2 returns here.
                    // Clearing the field means it shows empty on return.
                    mobile.setText("");
                }

                @Override
                public void onError(ServiceError exception) {
                    ToastUtil.toastShort(exception.getMessage());
                }
            });
        } else {
            ToastUtil.toastShort("请输入正确的手机号");
        }
    }
}
