/*
 * The second step of password recovery takes the mobile number from the "mobile" extra and shows
 * it, masked, in the tip text. It starts a 60-second countdown that keeps the resend label
 * disabled, and it enables submit only while the trimmed code is exactly six characters long.
 * Tapping the resend label asks UserService for a new code and restarts the countdown when that
 * succeeds. Submit checks the code and the password length, then calls getBackPassword; on success
 * it closes the step-one screen and this one. onDestroy cancels the timer.
 */
package com.norbelix.dycarpassenger.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ApiUserReturn;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.UserService;
import com.norbelix.dycarpassenger.util.ToastUtil;

public class GetbackPasswordStep2Activity extends BaseActivity{

    @Bind(R.id.randomCode)
    EditText randomCode;
    @Bind(R.id.countDown)
    TextView countDown;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.newPassword)
    TextView newPassword;

    /**
     * This is created and started in initView and restarted after each successful resend, so
     * onDestroy can rely on it being non-null.
     */
    private myCountDownTimer timer;
    /**
     * Both service calls use the raw, unmasked number; it is null when the intent has no "mobile"
     * extra.
     */
    private String receivedMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getback_password_step2);
        ButterKnife.bind(this);

        initView();
    }

    private void initView(){
        receivedMobile = getIntent().getStringExtra("mobile");
        String shownMobile = receivedMobile;
        // Only an 11-character number is masked, for example "12345678901" becomes "123****8901":
        // the first three characters, four asterisks, then the characters at positions 7 to 10.
        // Any other length is shown unchanged.
        if(!TextUtils.isEmpty(shownMobile) && shownMobile.length()==11){
            shownMobile = shownMobile.substring(0, 3)+"****"+shownMobile.substring(7, 11);
        }

        tips.setText(String.format(getResources().getString(R.string.findBackPasswordTip), shownMobile));

        // Submit stays disabled until the watcher below sees a six-character code.
        submit.setEnabled(false);

        // This runs for 60,000 ms and ticks every 1,000 ms, so the label counts down in whole
        // seconds.
        timer = new myCountDownTimer(60*1000, 1000);
        timer.setTextView(countDown);
        timer.start();
        randomCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is checked after trimming, so " 12345" counts as five characters and
                // keeps submit disabled.
                String randomCodeStr = randomCode.getText().toString().trim();
                if (randomCodeStr.length() == 6) {
                    submit.setBackgroundResource(R.drawable.submit_button_selector);
                    submit.setEnabled(true);
                } else {
                    submit.setBackgroundResource(R.drawable.submit_button_disable);
                    submit.setEnabled(false);
                }
            }
        });
    }

    /**
     * The label, re-enabled when the countdown ends, sends a new code to the same mobile and
     * counts down again.
     */
    @OnClick(R.id.countDown)
    public void getSecurityCode() {
        UserService userService = new UserService(GetbackPasswordStep2Activity.this);
        userService.getBackPasswordGetSecurityCode(receivedMobile, new IService.ServiceCallBack<ApiUserReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiUserReturn results) {
                ToastUtil.toastShort("验证码发送成功，请注意查收");
                // Restarting the countdown makes its ticks disable the label again, which blocks
                // another resend until it finishes.
                timer.start();
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled here so that no tick updates the label after the screen is
        // destroyed.
        timer.cancel();
    }

    @OnClick(R.id.submit)
    public void submit(){
        String securityCodeStr = randomCode.getText().toString().trim();
        String newPasswordStr = newPassword.getText().toString().trim();
        // The checks run in order: empty code, then empty password, then a password length outside
        // the inclusive range 6 to 18. For example, 5 characters is rejected and 18 is accepted.
        // The code's length is not checked again here.
        if (TextUtils.isEmpty(securityCodeStr)) {
            ToastUtil.toastShort("验证码不能为空");
        } else if (TextUtils.isEmpty(newPasswordStr)) {
            ToastUtil.toastShort("新密码不能为空");
        } else if (newPasswordStr.length()<6 || newPasswordStr.length()>18) {
            ToastUtil.toastShort("密码长度应为6-18位");
        } else {
            UserService userService = new UserService(GetbackPasswordStep2Activity.this);
            userService.getBackPassword(receivedMobile, securityCodeStr, newPasswordStr, new IService.ServiceCallBack<ApiUserReturn>() {
                @Override
                public void onMessage(String message) {
                    ToastUtil.toastShort(message);
                }

                @Override
                public void onSuccess(ApiUserReturn results) {
                    ToastUtil.toastShort("新密码设置成功");
                    // The step-one screen is closed through the application first, and then this
                    // screen finishes itself.
                    DYCarApplication.closeActivity(GetbackPasswordStep1Activity.class);
                    GetbackPasswordStep2Activity.this.finish();
                }

                @Override
                public void onError(ServiceError exception) {
                    ToastUtil.toastShort(exception.getMessage());
                }
            });
        }
    }

    /**
     * setTextView must be called before start(), because onTick and onFinish use textView without
     * a null check.
     */
    class myCountDownTimer extends CountDownTimer{

        private TextView textView;

        public void setTextView(TextView textView){
            this.textView = textView;
        }

        public myCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds come from integer division, so 59,400 ms remaining shows as (59).
            textView.setText("重新发送("+millisUntilFinished/1000+")");
            textView.setBackgroundResource(R.drawable.submit_button_disable);
            textView.setEnabled(false );
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the label says it can fetch a code again and becomes
            // clickable, which is what lets getSecurityCode run.
            textView.setText("获取验证码");
            textView.setEnabled(true );
            textView.setBackgroundResource(R.drawable.submit_button_selector);
        }
    }

}
