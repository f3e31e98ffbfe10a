/*
 * Changes the account's mobile number by requesting a security code and then confirming it. A
 * TextWatcher on the number field enables the code button only for a valid 11-digit number while
 * the button still shows its normal label. getSecurityCode() validates the number, starts a
 * 60-second countdown and asks UserService for a code, setting getCodeFlag on success.
 * rightClick() requires that flag and a non-empty code, asks for confirmation, and then
 * changeMobileNumber() submits and returns the new number to the caller with result code 4. Error
 * code 10105 in any of these calls opens LoginActivity and clears the stored login.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ApiUserReturn;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.UserService;
import com.norbelix.dycarpassenger.util.CommonUtil;
import com.norbelix.dycarpassenger.util.CountDownTimerUtil;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.norbelix.dycarpassenger.view.MyTitleBar;

/**
 * 修改手机号页面
 */
public class ChangeMobileActivity extends BaseActivity {
    @Bind(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @Bind(R.id.newMobile)
    EditText newMobile;
    @Bind(R.id.securityCode)
    EditText securityCode;
    @Bind(R.id.getSecurityCode)
    Button getSecurityCode;
    /**
     * Set to true only when a code request succeeds, and never reset; rightClick refuses to submit
     * until it is true.
     */
    private boolean getCodeFlag = false;//是否已经获取验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_number);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        myTitleBar.setRightTopVisibility(true);
        newMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing the eleventh digit of a number that CommonUtil.isMobileNO
                // accepts, while the button still reads 获取验证码, turns the button on. Deleting a
                // digit drops the length to 10 and disables it again, unless the label starts with
                // 重新发送.
                if (!TextUtils.isEmpty(s) && s.length() == 11 && CommonUtil.isMobileNO(newMobile.getText().toString().trim())
                        && "获取验证码".equals(getSecurityCode.getText().toString())) {
                    getSecurityCode.setBackgroundResource(R.drawable.submit_button_selector);
                    getSecurityCode.setEnabled(true);
                } else if (!getSecurityCode.getText().toString().startsWith("重新发送")) {
                    //倒计时时不要进来
                    getSecurityCode.setBackgroundResource(R.drawable.submit_button_disable);
                    getSecurityCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.getSecurityCode)
    public void getSecurityCode() {
        // The number is trimmed before both the checks and the request, so surrounding spaces are
        // ignored.
        final String newMobileStr = newMobile.getText().toString().trim();
        if (TextUtils.isEmpty(newMobileStr)) {
            ToastUtil.toastShort("新手机号码不能为空");
        } else if (!CommonUtil.isMobileNO(newMobileStr)) {
            ToastUtil.toastShort("请输入正确的手机号码");
        } else {
            //倒计时
            final CountDownTimerUtil timer = new CountDownTimerUtil(60 * 1000, 1000);
            timer.setButton(getSecurityCode);
            timer.setNumber(newMobile);
            // The countdown starts before the request goes out and runs 60 * 1000 ms in 1000 ms
            // steps, about 60 one-second ticks. The message and error callbacks stop it early.
            timer.start();
            UserService userService = new UserService(this);
            userService.updateMobileGetSecurityCode(newMobileStr, new IService.ServiceCallBack<ApiUserReturn>() {
                @Override
                public void onMessage(String msg) {
                    ToastUtil.toastShort(msg);
                    // cancel() alone stops the ticks without running onFinish, so onFinish is
                    // called directly to run the timer's finishing step right away.
                    timer.cancel();
                    timer.onFinish();
                }

                @Override
                public void onSuccess(ApiUserReturn results) {
                    ToastUtil.toastShort("验证码发送成功，请注意查收");
                    getCodeFlag = true;
                }

                @Override
                public void onError(ServiceError exception) {
                    //取消倒计时
                    ToastUtil.toastShort(exception.getMessage());
                    timer.cancel();
                    timer.onFinish();
                    // The login data is cleared and the login screen is opened, but unlike
                    // CarListActivity this activity is not finished here.
                    if (exception.getErrorCode() == 10105) {
                        Intent intent = new Intent(ChangeMobileActivity.this, LoginActivity.class);
                        startActivity(intent);
                        SharedPreferenceUtil.getInstance().putUserId("");
                        SharedPreferenceUtil.getInstance().putLoginStatus(false);
                        DYCarApplication.loginAgain = true;
                    }
                }
            });
        }
    }

    /**
     * 确定修改手机号
     */
    @Override
    public void rightClick() {
        final String newMobileStr = newMobile.getText().toString().trim();
        final String securityCodeStr = securityCode.getText().toString().trim();
        // The checks run in order and stop at the first failure: empty number, invalid number, no
        // successful code request yet, then empty code.
        if (TextUtils.isEmpty(newMobileStr)) {
            ToastUtil.toastShort("新手机号码不能为空");
        } else if (!CommonUtil.isMobileNO(newMobileStr)) {
            ToastUtil.toastShort("请输入正确的手机号码");
        } else if (!getCodeFlag) {
            ToastUtil.toastShort("请先获取验证码");
        } else if (TextUtils.isEmpty(securityCodeStr)) {
            ToastUtil.toastShort("验证码不能为空");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确定修改吗？");
            // A null listener makes 取消 just dismiss the dialog.
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Sends the strings read when rightClick ran, so edits made while the dialog
                    // is open are not included.
                    changeMobileNumber(newMobileStr, securityCodeStr);
                }
            });
            builder.show();
        }
    }

    /**
     * 修改手机号
     */
    private void changeMobileNumber(final String newMobileStr, String securityCodeStr) {
        UserService userService = new UserService(this);
        userService.updateMobile(newMobileStr, securityCodeStr, new IService.ServiceCallBack<ApiUserReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiUserReturn results) {
                ToastUtil.toastShort("手机号码修改成功");
                Intent intent = new Intent();
                intent.putExtra("newMobile", newMobileStr);
                // Result code 4 with the "newMobile" extra is how the launching screen learns the
                // new number; it arrives only if that screen started this one for a result.
                setResult(4, intent);
                finish();
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
                // Same handling as in getSecurityCode: the login is cleared and the login screen
                // is opened, while this screen stays open.
                if (exception.getErrorCode() == 10105) {
                    Intent intent = new Intent(ChangeMobileActivity.this, LoginActivity.class);
                    startActivity(intent);
                    SharedPreferenceUtil.getInstance().putUserId("");
                    SharedPreferenceUtil.getInstance().putLoginStatus(false);
                    DYCarApplication.loginAgain = true;
                }
            }
        });
    }

}
