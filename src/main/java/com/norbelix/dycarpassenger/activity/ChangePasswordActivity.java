/*
 * Lets a user change their password: onCreate inflates the layout, binds the title bar and three
 * fields, and shows the title bar's right-hand control. Tapping it runs rightClick, which trims
 * and validates the input and asks for confirmation, and only on confirm sends the old and new
 * password through UserService. The callback shows server messages as toasts, closes the screen on
 * success, and on error code 10105 opens login and clears the stored login state.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ApiUserReturn;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.UserService;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.norbelix.dycarpassenger.view.MyTitleBar;

public class ChangePasswordActivity extends BaseActivity {
    @Bind(R.id.myTitleBar)
    MyTitleBar myTitleBar;

    @Bind(R.id.oldPassword)
    EditText oldPassword;
    @Bind(R.id.newPassword)
    EditText newPassword;
    @Bind(R.id.confirmPassword)
    EditText confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must come after setContentView so the ids resolve, and before initView, which
        // uses myTitleBar.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        myTitleBar.setRightTopVisibility(true);
    }

    /**
     * Checks run in order and only the first failure is shown; for example a 5-character new
     * password gets the length message even when the confirm field is empty. The length bounds are
     * inclusive, so 6 and 18 characters both pass.
     */
    @Override
    public void rightClick() {
        final String oldPasswordStr = oldPassword.getText().toString().trim();
        final String newPasswordStr = newPassword.getText().toString().trim();
        final String confirmPasswordStr = confirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(oldPasswordStr)) {
            ToastUtil.toastShort("请输入原有密码");
        } else if (TextUtils.isEmpty(newPasswordStr)) {
            ToastUtil.toastShort("请输入新密码");
        } else if (newPasswordStr.length() < 6 || newPasswordStr.length() > 18) {
            ToastUtil.toastShort("密码长度应为6-18位");
        } else if (TextUtils.isEmpty(confirmPasswordStr)) {
            ToastUtil.toastShort("请再次输入新密码");
        } else if (confirmPasswordStr.length() < 6 || confirmPasswordStr.length() > 18) {
            ToastUtil.toastShort("密码长度应为6-18位");
        } else if (!newPasswordStr.equals(confirmPasswordStr)) {
            ToastUtil.toastShort("两次输入的密码不一致");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ChangePasswordActivity.this);
            builder.setTitle("提示");
            builder.setMessage("确认修改吗?");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // At this point the confirm text equals the new text, so sending it is the
                    // same as sending newPasswordStr.
                    updatePassword(oldPasswordStr, confirmPasswordStr);
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    private void updatePassword(String oldPassStr, String confirmStr) {
        UserService userService = new UserService(ChangePasswordActivity.this);
        userService.updatePassword(oldPassStr, confirmStr, new IService.ServiceCallBack<ApiUserReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiUserReturn results) {
                ToastUtil.toastShort("密码修改成功");
                // The screen closes only after the server accepts the change; failures leave the
                // typed text in place for another try.
                finish();
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
                // Besides the toast, this case opens LoginActivity, blanks the stored user id,
                // marks the user logged out and sets the application's loginAgain flag, while this
                // screen itself stays open.
                if (exception.getErrorCode() == 10105) {//用户未登录
                    Intent loginIntent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    SharedPreferenceUtil.getInstance().putUserId("");
                    SharedPreferenceUtil.getInstance().putLoginStatus(false);
                    DYCarApplication.loginAgain = true;
                }
            }
        });
    }
}
