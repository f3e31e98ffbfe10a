/*
 * The login screen sends each tapped button to login, registration or password recovery.
 * Registration opens with request code 13; a result of 14 that carries a "mobile" extra fills in
 * the user-name field. When login succeeds, the user id, login status and real name are saved to
 * shared preferences. The main screen opens unless DYCarApplication.loginAgain is set. If an order
 * is waiting in DYCarApplication.selectedGoodsOrder, it is sent through chooseCar. chooseCar opens
 * ConfirmOrderActivity with the returned order. On error 10105 it instead starts a new login
 * screen, clears the stored user id and sets loginAgain.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ApiGoodsOrderReturn;
import com.norbelix.dycarpassenger.bean.ApiUserReturn;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.OrderService;
import com.norbelix.dycarpassenger.service.UserService;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.norbelix.dycarpassenger.view.MyTitleBar;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @Bind(R.id.userName)
    EditText userName;
    @Bind(R.id.password)
    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.login, R.id.toRegister, R.id.toForgetPwd})
    public void onClick(View view){
        // One Intent is built for every branch, though only the register and forgot-password
        // branches use it.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.login:
                login();
                break;
            case R.id.toRegister:
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                // Request code 13 must match the check in onActivityResult, or the returned mobile
                // number will not be filled in.
                startActivityForResult(intent, 13);
                break;
            case R.id.toForgetPwd:
                intent.setClass(LoginActivity.this, GetbackPasswordStep1Activity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void login(){

        // Both inputs are trimmed before the empty checks, so input made only of spaces counts as
        // empty.
        String userNameStr = userName.getText().toString().trim();
        String passwordStr = password.getText().toString().trim();
        if (TextUtils.isEmpty(userNameStr)) {
            ToastUtil.toastShort("手机号码不能为空");
        } else if (TextUtils.isEmpty(passwordStr)) {
            ToastUtil.toastShort("密码不能为空");
        } else {
            UserService service = new UserService(LoginActivity.this);
            service.login(userNameStr, passwordStr, new IService.ServiceCallBack<ApiUserReturn>() {
                @Override
                public void onMessage(String message) {
                    ToastUtil.toastShort(message);
                }
                @Override
                public void onSuccess(ApiUserReturn results) {
                    Intent intent = new Intent();
                    // The user id is concatenated with an empty string so that it is stored as
                    // text.
                    SharedPreferenceUtil.getInstance().putUserId(results.getResult().getUserId() + "");
                    SharedPreferenceUtil.getInstance().putLoginStatus(true);
                    SharedPreferenceUtil.getInstance().putUserName(results.getResult().getRealName());
                    // When loginAgain is set, no main screen is started, and finishing this
                    // activity uncovers whatever screen lies beneath it. loginAgain is never reset
                    // to false here.
                    if(!DYCarApplication.loginAgain) {
                        intent.setClass(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    if(DYCarApplication.selectedGoodsOrder!=null){
                        //有全局的order,调用“选车接口”
                        chooseCar(DYCarApplication.selectedGoodsOrder);
                        // The shared order is cleared right after chooseCar is called, so a later
                        // login does not send it again; the request itself finishes asynchronously
                        // through the callback.
                        DYCarApplication.selectedGoodsOrder=null;
                    }

                    // This activity finishes on every successful login, whether or not the main
                    // screen was started.
                    finish();
                }
                @Override
                public void onError(ServiceError exception) {
                    ToastUtil.toastShort(exception.getMessage());
                }
            });
        }
    }

    public void chooseCar(GoodsOrder param){
        IService.ServiceCallBack<ApiGoodsOrderReturn> serviceCallBack = new IService.ServiceCallBack<ApiGoodsOrderReturn>() {
            @Override
            public void onMessage(String message) {
                ToastUtil.toastLong(message);
            }

            @Override
            public void onSuccess(ApiGoodsOrderReturn results) {
                GoodsOrder resultGoodsOrder=results.getResult();
                Intent intent = new Intent(LoginActivity.this,ConfirmOrderActivity.class);
                intent.putExtra("goodsOrder",resultGoodsOrder);
                startActivity(intent);
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());

                // On error code 10105, a fresh LoginActivity opens with an empty stored user id,
                // and loginAgain is set, so that screen's successful login skips opening the main
                // screen.
                if(exception.getErrorCode()==10105) {
                    //重新登录
                    Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                    startActivity(intent);
                    SharedPreferenceUtil.getInstance().putUserId("");
                    DYCarApplication.loginAgain=true;
                }
            }
        };
        // Each call creates a new OrderService bound to this activity as its context.
        new OrderService(LoginActivity.this).chooseCarExecute(param, serviceCallBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The register result fills in only the mobile number, and only when the request code, the
        // result code and the extra all match. The password field is left unchanged.
        if(requestCode==13 && resultCode==14 && data!=null && data.getStringExtra("mobile")!=null){
            userName.setText(data.getStringExtra("mobile"));
        }
    }
}
