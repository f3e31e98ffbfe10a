/*
 * Shows and edits the signed-in user's profile. A delayed UserService call fetches the profile,
 * saves the real name to shared preferences and fills the fields. Gender and document type live
 * only as shown text and become codes again in submit: gender 0 or 1, type 401 or 402. A new
 * mobile number comes back from ChangeMobileActivity through request code 3 and result code 4.
 * Error code 10105 from either call sends the user to LoginActivity and clears the stored login
 * state.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ApiUserReturn;
import com.norbelix.dycarpassenger.bean.User;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.UserService;
import com.norbelix.dycarpassenger.util.CommonUtil;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;

public class UserInfoActivity extends BaseActivity {
  @Bind(R.id.realName)
  EditText realName;
  @Bind(R.id.gender)
  TextView gender;
  @Bind(R.id.mobile)
  TextView mobile;
  @Bind(R.id.credentialsType)
  TextView credentialsType;
  @Bind(R.id.credentials)
  EditText credentials;
  @Bind(R.id.email)
  EditText email;

  /**
   * Index order matters: positions 0 and 1 are the dialog's choice indices, and
   * chooseCredentialsType compares against types[1].
   */
  private String[] types = {"身份证", "驾驶证"};

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_info);
    ButterKnife.bind(this);
    initView();
  }

  /**
   * 初始化界面
   */
  private void initView() {
    // The profile fetch does not run inside onCreate. It is posted to handler and runs 200 ms
    // later.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        getUserInfo();
      }
    }, 200);
  }

  /**
   * 查询个人信息
   */
  private void getUserInfo() {
    new UserService(this).getUserInfo(new IService.ServiceCallBack<ApiUserReturn>() {
      @Override public void onMessage(String msg) {
        ToastUtil.toastShort(msg);
      }

      @Override public void onSuccess(ApiUserReturn results) {
        // The real name is saved to preferences before the fields are filled, so it is stored even
        // if showInfo then fails.
        SharedPreferenceUtil.getInstance().putUserName(results.getResult().getRealName());
        showInfo(results);
      }

      @Override public void onError(ServiceError exception) {
        ToastUtil.toastShort(exception.getMessage());
        // For 10105 it opens login, blanks the stored user id, sets loginAgain, marks the user
        // logged out, and finishes both this screen and UserCenterActivity.
        if (exception.getErrorCode() == 10105) {
          Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
          startActivity(intent);
          SharedPreferenceUtil.getInstance().putUserId("");
          DYCarApplication.loginAgain = true;
          SharedPreferenceUtil.getInstance().putLoginStatus(false);
          UserInfoActivity.this.finish();
          DYCarApplication.closeActivity(UserCenterActivity.class);
        }
      }
    });
  }

  /**
   * 刷新个人信息
   */
  private void showInfo(ApiUserReturn results) {
    try {
      User user = results.getResult();
      realName.setText(user.getRealName());

      // Only codes 1 and 0 have labels. Any other code, say 2, leaves the gender text empty.
      String tempGender = "";
      if (user.getGender() == 1) {
        tempGender = "女";
      }
      if (user.getGender() == 0) {
        tempGender = "男";
      }
      gender.setText(tempGender);

      mobile.setText(user.getMobile());
      // Only 402 shows as 驾驶证. Every other idType, including 401, shows 身份证.
      credentialsType.setText(user.getIdType() == 402 ? "驾驶证" : "身份证");
      credentials.setText(user.getIdCard());
      email.setText(user.getUserEmail());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnClick({ R.id.chooseGender, R.id.chooseCredentialsType, R.id.changeMobile, R.id.submit })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.chooseGender:// 修改性别
        chooseGender();
        break;
      case R.id.chooseCredentialsType:// 修改证件类型
        chooseCredentialsType();
        break;
      case R.id.changeMobile://修改手机号
        Intent intent = new Intent(this, ChangeMobileActivity.class);
        // Request code 3 is the one onActivityResult checks for.
        startActivityForResult(intent, 3);
        break;
      case R.id.submit:// 提交
        submit();
        break;
      default:
        break;
    }
  }

  /**
   * 修改个人信息
   */
  private void submit() {
    String realNameStr = realName.getText().toString().trim();
    int genderInt;
    // Any text other than 女, including empty, submits as 0. An unset gender therefore goes up as
    // 男.
    if (gender.getText().toString().trim().equals("女")) {
      genderInt = 1;
    } else {
      genderInt = 0;
    }
    String mobileStr = mobile.getText().toString().trim();
    int cardTypeInt;
    // Any text other than 驾驶证 submits as 401, so an empty type is checked as a 身份证 number.
    if (credentialsType.getText().toString().trim().equals("驾驶证")) {
      cardTypeInt = 402;
    } else {
      cardTypeInt = 401;
    }
    String cardNumberStr = credentials.getText().toString().trim();
    String emailStr = email.getText().toString().trim();
    // Checks run in this order: name, then number, then ID-card format, and the first failure
    // stops. Only type 401 gets a format check. Mobile and email are sent unchecked.
    if (TextUtils.isEmpty(realNameStr)) {
      ToastUtil.toastShort("请填写您的真实姓名");
      return;
    } else if (TextUtils.isEmpty(cardNumberStr)) {
      ToastUtil.toastShort("请填写您的证件号码");
      return;
    } else if (cardTypeInt == 401 && !CommonUtil.isIDCard(cardNumberStr)) {
      ToastUtil.toastShort("请输入正确的身份证号");
      return;
    }
    User user = new User();
    user.setRealName(realNameStr);
    user.setGender(genderInt);
    user.setMobile(mobileStr);
    user.setIdType(cardTypeInt);
    user.setIdCard(cardNumberStr);
    user.setUserEmail(emailStr);
    // On success the returned name replaces the stored one and the screen closes.
    new UserService(this).updateUserInfo(user, new IService.ServiceCallBack<ApiUserReturn>() {
      @Override public void onMessage(String msg) {
        ToastUtil.toastShort(msg);
      }

      @Override public void onSuccess(ApiUserReturn results) {
        SharedPreferenceUtil.getInstance().putUserName(results.getResult().getRealName());
        ToastUtil.toastShort("修改个人信息成功");
        finish();
      }

      @Override public void onError(ServiceError exception) {
        ToastUtil.toastShort(exception.getMessage());
        // This 10105 branch opens login and clears the stored login state, but it does not finish
        // this screen or UserCenterActivity.
        if (exception.getErrorCode() == 10105) {
          Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
          startActivity(intent);
          SharedPreferenceUtil.getInstance().putUserId("");
          SharedPreferenceUtil.getInstance().putLoginStatus(false);
          DYCarApplication.loginAgain = true;
        }
      }
    });
  }

  /**
   * 修改性别
   */
  public void chooseGender() {
    int genderChoice;
    // The preselected index follows the dialog's order {男, 女}: 女 gives 1, anything else gives 0.
    if ("女".equals(gender.getText().toString().trim())) {
      genderChoice = 1;
    } else {
      genderChoice = 0;
    }
    new android.support.v7.app.AlertDialog.Builder(UserInfoActivity.this).setTitle("性别")
      .setSingleChoiceItems(new String[] { "男", "女" }, genderChoice,
        new DialogInterface.OnClickListener() {

          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Index 0 sets 男, and any other index sets 女.
            if (which == 0) {
              gender.setText("男");
            } else {
              gender.setText("女");
            }
          }
        }).show();
  }

  /**
   * 修改证件类型
   */
  public void chooseCredentialsType() {
    int typeChoice = 0;
    String document = credentialsType.getText().toString().trim();
    // Empty or unknown text preselects index 0.
    if (!TextUtils.isEmpty(document)) {
      if (document.equals(types[1])) {
        typeChoice = 1;
      } else {
        typeChoice = 0;
      }
    }
    new android.support.v7.app.AlertDialog.Builder(UserInfoActivity.this).setTitle("证件类型")
      .setSingleChoiceItems(types, typeChoice, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          // The picked label comes from types, so it is exactly the text that submit and this
          // method compare against.
          credentialsType.setText(types[which]);
        }
      }).show();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a result of 4 for request 3 updates the mobile field. If data is null, the exception is
    // caught and the number stays unchanged.
    if (requestCode == 3 && resultCode == 4) {
      try {
        mobile.setText(data.getStringExtra("newMobile"));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
