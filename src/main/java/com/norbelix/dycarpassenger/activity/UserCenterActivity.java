/*
 * Shows the stored user name and offers four entries. Three open other screens, and the fourth
 * asks for confirmation before logging out. All stored values come from SharedPreferenceUtil.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.view.MyAlertDialog;

/**
 * User centre: shows the stored user name and opens the profile, the orders and the password
 * change; log out clears the stored login and returns home.
 */
public class UserCenterActivity extends BaseActivity {
    @Bind(R.id.userName)
    TextView userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not only on create, so a name stored while another screen was on
        // top shows when this screen comes back.
        userName.setText(SharedPreferenceUtil.getInstance().getUserName());
    }

    @OnClick({R.id.toUserInfo, R.id.toOrderList, R.id.toChangePassword, R.id.logout})
    public void onClick(View view) {
        // Dispatches on view id, because one method handles all four bound clicks.
        switch (view.getId()) {
            case R.id.toUserInfo:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.toOrderList:
                startActivity(new Intent(this, OrderListActivity.class));
                break;
            case R.id.toChangePassword:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.logout:
                logout();
                break;
        }
    }

    /**
     * Nothing is cleared until the user confirms. Cancelling only closes the dialog.
     */
    private void logout() {
        final MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setTips("确定退出登录吗?");
        dialog.setNegativeAndPositiveText("取消", "确定");
        dialog.setClickListener(new MyAlertDialog.ClickListener() {
            @Override
            public void negativeClick() {
                dialog.dismiss();
            }

            @Override
            public void positiveClick() {
                dialog.dismiss();
                // The user id is cleared and the login flag set to false. Only then does this
                // screen finish.
                SharedPreferenceUtil.getInstance().putUserId("");
                SharedPreferenceUtil.getInstance().putLoginStatus(false);
                finish();
            }
        });
        dialog.show();
    }
}
