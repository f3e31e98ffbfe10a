/*
 * Passenger registration screen: it collects phone number, password, real name, gender, credential
 * type and number, checks them locally, then sends them with an SMS code to UserService. The code
 * button stays disabled until the phone field holds a valid 11-digit number, and a successful code
 * request sets getCodeFlag, which register requires. If registration succeeds, the screen logs in
 * with the same credentials, and on login success it stores the user in SharedPreferenceUtil and
 * opens MainActivity. If the code request fails with error 10107 or login does not succeed, the
 * screen instead returns result 14 with the phone number to its caller and closes.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ApiUserReturn;
import com.norbelix.dycarpassenger.bean.User;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.UserService;
import com.norbelix.dycarpassenger.util.CommonUtil;
import com.norbelix.dycarpassenger.util.CountDownTimerUtil;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.confirmPassword)
    EditText confirmPassword; //确认密码
    @Bind(R.id.realName)
    EditText realName; //真实姓名
    @Bind(R.id.gender)
    TextView gender; //性别
    @Bind(R.id.credentialsType)
    TextView credentialsType; //证件类型
    @Bind(R.id.credentials)
    EditText credentials; //证件号码
    @Bind(R.id.password)
    EditText password;// 密码
    @Bind(R.id.securityCode)
    EditText securityCode; //获取短信验证码输入
    @Bind(R.id.getSecurityCode)
    Button getSecurityCode; //点击获得短信验证码
    @Bind(R.id.mobile)
    EditText mobile; //手机号码
    @Bind(R.id.serviceItems)
    CheckBox serviceItems; //同意服务条款
    @Bind(R.id.readServiceItems)
    TextView readServiceItems; //阅读条款

    /**
     * Becomes true only when a code request reports success, and is never reset, so a later failed
     * request does not clear it.
     */
    private boolean getCodeFlag = false;
    /**
     * Index of the credential type preselected in the dialog; it keeps its last value between
     * dialog openings while the label is empty.
     */
    int typeChoice = 0;
    /**
     * Dialog options; index 1 is the entry that register maps to card type 402.
     */
    private String[] types = {"身份证", "驾驶证"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before initView, because initView attaches listeners to the bound
        // fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // Refuses focus on the credential number until a type is chosen, so the number is never
        // entered without a type to check it against.
        credentials.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(TextUtils.isEmpty(credentialsType.getText().toString())){
                        ToastUtil.toastShort("请先选择证件类型");
                        credentials.clearFocus();
                    }

                }
            }
        });
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the code button only when the text is exactly 11 characters, passes
                // isMobileNO and the button still shows its default label; for example, typing the
                // 11th valid digit enables it.
                if(!TextUtils.isEmpty(s) && s.length() == 11 && CommonUtil.isMobileNO(mobile.getText().toString().trim()) && "获取验证码".equals(getSecurityCode.getText().toString())){
                    getSecurityCode.setBackgroundResource(R.drawable.submit_button_selector);
                    getSecurityCode.setEnabled(true);
                }else if(!getSecurityCode.getText().toString().startsWith("重新发送")){
                    getSecurityCode.setBackgroundResource(R.drawable.submit_button_disable);
                    getSecurityCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.getSecurityCode)
    public void getSecurityCode() {
        final String mobileStr = mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobileStr)) {
            ToastUtil.toastShort("手机号码不能为空");
        } else if (!CommonUtil.isMobileNO(mobileStr)) {
            ToastUtil.toastShort("请输入正确的手机号");
        } else {
            // A 60000 ms countdown with 1000 ms ticks, about 60 ticks; it starts before the
            // request is sent, so the button is occupied at once.
            final CountDownTimerUtil timer = new CountDownTimerUtil(60 * 1000, 1000);
            timer.setButton(getSecurityCode);
            timer.setNumber(mobile);
            timer.start();
            new UserService(RegisterActivity.this).registerGetSecurityCode(mobileStr, new IService.ServiceCallBack<ApiUserReturn>() {

                @Override
                public void onMessage(String msg) {
                    // Cancelling and then calling onFinish directly ends the countdown early and
                    // runs its finish handling at once.
                    timer.cancel();
                    timer.onFinish();
                    ToastUtil.toastShort(msg);
                }

                @Override
                public void onSuccess(ApiUserReturn results) {
                    ToastUtil.toastShort("验证码发送成功，请注意查收");
                    getCodeFlag = true;
                }

                @Override
                public void onError(ServiceError exception) {
                    // For error code 10107, a non-cancelable dialog replaces the toast, and
                    // confirming it returns the number to the caller.
                    if (exception.getErrorCode() == 10107) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("该手机号已经注册");
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.putExtra("mobile", mobileStr);
                                setResult(14, intent);
                                finish();
                            }
                        });
                        builder.show();
                    } else {
                        ToastUtil.toastShort(exception.getMessage());
                    }
                    // This runs after either error branch, so the countdown is stopped whether or
                    // not the dialog was shown.
                    timer.cancel();
                    timer.onFinish();
                }
            });
        }
    }

    @OnClick(R.id.chooseGender)
    public void chooseGender() {
        // Preselects the current choice: index 1 only when the label reads "女", otherwise index 0,
        // including when it is empty.
        int genderChoice = 0;
        if ("女".equals(gender.getText().toString().trim())) {
            genderChoice = 1;
        } else {
            genderChoice = 0;
        }
        new AlertDialog.Builder(this).setTitle("性别").setSingleChoiceItems(new String[]{"男", "女"}, genderChoice, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (i == 0) {
                    gender.setText("男");
                } else {
                    gender.setText("女");
                }
            }
        }).show();
    }

    @OnClick(R.id.chooseCredentialsType)
    public void chooseCredentialsType() {
        String document = credentialsType.getText().toString().trim();
        // An empty label leaves typeChoice unchanged, so the dialog reopens on the previous index.
        if (!TextUtils.isEmpty(document)) {
            if (document.equals(types[1])) {
                typeChoice = 1;
            } else {
                typeChoice = 0;
            }
        }
        new AlertDialog.Builder(this).setTitle("证件类型").setSingleChoiceItems(types, typeChoice, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The chosen index maps straight back into types, so the label always holds one of
                // the two dialog entries.
                credentialsType.setText(types[i]);
            }
        }).show();
    }

    @OnClick(R.id.agreeServiceItems)
    public void agreeServiceItems() {
        if (serviceItems.isChecked()) {
            serviceItems.setChecked(false);
        } else {
            serviceItems.setChecked(true);
        }
    }

    @OnClick(R.id.readServiceItems)
    public void jumpToServiceItemsDetail() {
        // Opens the detail screen, passing the page address in the "url" extra.
        Intent intent = new Intent(RegisterActivity.this, ServiceItemsDetailActivity.class);
        intent.putExtra("url", "http://app.example/service/Android.html");
        startActivity(intent);
    }

    @OnClick(R.id.register)
    public void register() {
        final String mobileStr = mobile.getText().toString().trim();
        final String passwordStr = password.getText().toString().trim();
        String confirmPasswordStr = confirmPassword.getText().toString().trim();
        String securityCodeStr = securityCode.getText().toString().trim();
        String realNameStr = realName.getText().toString().trim();
        String credentialsStr = credentials.getText().toString().trim();
        // Only the exact label "驾驶证" gives 402; any other label, including an empty one, gives
        // 401, which also turns on the ID-card check further down.
        int cardTypeInt ;
        String cardTypeStr = credentialsType.getText().toString().trim();
        if(cardTypeStr.equals("驾驶证")){
            cardTypeInt = 402;
        }else{
            cardTypeInt = 401; //身份证
        }

        String genderStr = gender.getText().toString().trim();
        // Checks run in this fixed order, and the first failure shows its toast and returns, so
        // only one message appears per tap.
        if (TextUtils.isEmpty(mobileStr)) {
            ToastUtil.toastShort("手机号码不能为空");
            return;
        } else if (!CommonUtil.isMobileNO(mobileStr)) {
            ToastUtil.toastShort("请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(passwordStr)) {
            ToastUtil.toastShort("密码不能为空");
            return;
        } else if (passwordStr.length() < 6 || passwordStr.length() > 18) {
            ToastUtil.toastShort("密码长度应为6-18位");
            return;
        } else if (TextUtils.isEmpty(confirmPasswordStr)) {
            ToastUtil.toastShort("确认密码不能为空");
            return;
        } else if (confirmPasswordStr.length() < 6 || confirmPasswordStr.length() > 18) {
            ToastUtil.toastShort("密码长度应为6-18位");
            return;
        } else if (!passwordStr.equals(confirmPasswordStr)) {
            ToastUtil.toastShort("两次输入的密码不一致");
            return;
        } else if (TextUtils.isEmpty(realNameStr)) {
            ToastUtil.toastShort("真实姓名不能为空");
            return;
        } else if (TextUtils.isEmpty(genderStr)) {
            ToastUtil.toastShort("请选择性别");
            return;
        }else if (TextUtils.isEmpty(credentialsStr)) {
            ToastUtil.toastShort("证件号码不能为空");
            return;
        } else if (cardTypeInt == 401 && !CommonUtil.isIDCard(credentialsStr)) {
            ToastUtil.toastShort("请输入正确的身份证号");
            return;
        } else if (!getCodeFlag) {
            ToastUtil.toastShort("请先获取验证码");
            return;
        }else if (TextUtils.isEmpty(securityCodeStr)) {
            ToastUtil.toastShort("验证码不能为空");
            return;
        }else if (!serviceItems.isChecked()) {
            ToastUtil.toastShort("同意服务条款才能进行下一步操作");
            return;
        } else {
            User user = new User();
            user.setMobile(mobileStr);
            user.setPassword(passwordStr);
            user.setSecurityCode(securityCodeStr);
            user.setRealName(realNameStr);
            user.setIdType(cardTypeInt);
            user.setIdCard(credentialsStr);
            // Maps the label "女" to 1; any other non-empty label ends up as 0.
            user.setGender(genderStr.equals("女") ? 1 : 0);
            new UserService(RegisterActivity.this).register(user, new IService.ServiceCallBack<ApiUserReturn>() {

                @Override
                public void onMessage(String msg) {
                    ToastUtil.toastShort(msg);
                }

                @Override
                public void onSuccess(ApiUserReturn results) {
                    // The phone number is saved before the dialog appears, so it is stored even if
                    // the later login fails.
                    SharedPreferenceUtil.getInstance().putString("mobile", mobileStr);
                    AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("恭喜您，注册成功！");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Login starts only when the dialog is confirmed, and the dialog
                            // cannot be dismissed any other way.
                            login(mobileStr, passwordStr);
                        }
                    });
                    builder.setCancelable(false);
                    builder.show();
                }

                @Override
                public void onError(ServiceError exception) {
                    ToastUtil.toastShort(exception.getMessage());
                }
            });
        }
    }

    /**
     * Logs in with the credentials just registered. onMessage and onError both return result 14
     * with the phone number and close the screen, so the caller can fill in the number. Only
     * onSuccess opens MainActivity.
     */
    public void login(final String userName, final String password) {
        new UserService(this).login(userName, password, new IService.ServiceCallBack<ApiUserReturn>() {
            @Override
            public void onMessage(String message) {
                Intent intent = new Intent();
                intent.putExtra("mobile", userName);
                setResult(14, intent);
                finish();
            }

            @Override
            public void onSuccess(ApiUserReturn results) {
                Intent intent = new Intent();
                intent.setClass(RegisterActivity.this, MainActivity.class);
                // The user id is turned into a string by appending an empty string before it is
                // stored; login status and real name are saved before MainActivity is started.
                SharedPreferenceUtil.getInstance().putUserId(results.getResult().getUserId() + "");
                SharedPreferenceUtil.getInstance().putLoginStatus(true);
                SharedPreferenceUtil.getInstance().putUserName(results.getResult().getRealName());
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(ServiceError exception) {
                Intent intent = new Intent();
                intent.putExtra("mobile", userName);
                setResult(14, intent);
                finish();
            }
        });
    }

}
