/*
 * Wraps the user account calls (registration and its security code, login, password recovery,
 * reading and updating the profile, changing the phone number and the password) as asynchronous
 * requests. Each method builds one HTTP POST, queues it on the application's shared request queue
 * under its own tag, and reports through a ServiceCallBack. Most methods follow the same steps:
 * show the loading dialog, fill form parameters or a Gson JSON body, attach the login header map
 * from CommonUtil where needed, then queue. A response code of 0 goes to onSuccess; any other code
 * becomes a ServiceError with the server's code and message, while network failures and exceptions
 * raised while building the request map to a fixed local code per operation. Apart from the
 * constant tag strings, the only instance state is the Context given to the constructor.
 */
package com.norbelix.dycarpassenger.service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.bean.ApiUserReturn;
import com.norbelix.dycarpassenger.bean.User;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.network.JsonHttpRequest;
import com.norbelix.dycarpassenger.network.NormalHttpRequest;
import com.norbelix.dycarpassenger.util.CommonUtil;
import com.norbelix.dycarpassenger.util.LoadingDialogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户登录注册服务
 */
public class UserService implements IService<Object> {

	/**
	 * Each method queues its request under one of these tags and its catch block passes the same
	 * tag to cancelPendingRequests; getBackPassword uses VOLLEY_TAG_GET_BACK_PASSWORD_CODE.
	 */
	private String VOLLEY_TAG_REGISTER_GET_SECURITY_CODE = "VOLLEY_TAG_REGISTER_GET_SECURITY_CODE";
	private String VOLLEY_TAG_REGISTER = "VOLLEY_TAG_REGISTER";
	private String VOLLEY_TAG_LOGIN = "VOLLEY_TAG_LOGIN";
	private String VOLLEY_TAG_GET_BACK_PASSWORD_GET_SECURITY_CODE = "VOLLEY_TAG_GET_BACK_PASSWORD_GET_SECURITY_CODE";
	private String VOLLEY_TAG_GET_BACK_PASSWORD_CODE = "VOLLEY_TAG_GET_BACK_PASSWORD_CODE";
	private String VOLLEY_TAG_GET_USER_INFO = "VOLLEY_TAG_GET_USER_INFO";
	private String VOLLEY_TAG_UPDATE_USER_INFO = "VOLLEY_TAG_UPDATE_USER_INFO";
	private String VOLLEY_TAG_UPDATE_MOBILE_GET_SECURITY_CODE = "VOLLEY_TAG_UPDATE_MOBILE_GET_SECURITY_CODE";
	private String VOLLEY_TAG_UPDATE_MOBILE = "VOLLEY_TAG_UPDATE_MOBILE";
	private String VOLLEY_TAG_UPDATE_PASSWORD = "VOLLEY_TAG_UPDATE_PASSWORD";
	private String VOLLEY_TAG_GET_BACK_PASSWORD = "VOLLEY_TAG_GET_BACK_PASSWORD";
	private String VOLLEY_TAG_GET_LOGIN_STATUS = "VOLLEY_TAG_GET_LOGIN_STATUS";

	/**
	 * Used to build every request and to fetch the loading dialog; the anonymous listeners read it
	 * as UserService.this.mContext after the calling method has returned, so it must stay usable
	 * until the responses arrive.
	 */
	private Context mContext;

	/**
	 * Only stores the context; nothing is sent until one of the request methods is called.
	 */
	public UserService(Context context) {
		this.mContext = context;
	}

	/**
	 * 用户注册获取验证码
	 * 
	 * @param mobilephonenumber
	 * @param callBack
	 */
	public void registerGetSecurityCode(final String mobilephonenumber, final ServiceCallBack<ApiUserReturn> callBack) {
		// Unlike most methods here, no loading dialog is shown, so neither listener nor the catch
		// block has a dialog to close.
		try {
			// The phone number is the only form value, and the headers argument is null, so no
			// login header is sent.
			Map<String, String> params = new HashMap<String, String>();
			params.put("mobile", mobilephonenumber);
			NormalHttpRequest<ApiUserReturn> httpRequest = new NormalHttpRequest<ApiUserReturn>(this.mContext,
					Request.Method.POST, "https://dycar.example/api/v1/mgmt/customer/regGetRandomCode",
					ApiUserReturn.class, params, null,
					new Listener<ApiUserReturn>() {
						// A code of 0 is passed to onSuccess unchanged; for example code 5 with
						// message m becomes onError(new ServiceError(5, m)), keeping the server's
						// own code.
						@Override
						public void onResponse(ApiUserReturn response) {
							// 如果业务逻辑返回不为0，那么为业务异常处理
							if (response.getCode() != 0) {
								callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
							} else {
								callBack.onSuccess(response);
							}
						}
					}, new Response.ErrorListener() {
						// Every Volley failure (timeout, no connection, HTTP error status, parse
						// failure) collapses to local code 10001; the VolleyError itself is not
						// passed on.
						@Override
						public void onErrorResponse(VolleyError error) {
							callBack.onError(new ServiceError(10001, "获取验证码异常"));
						}
					});
			System.out.println(DYCarApplication.getInstance());
			System.out.println(httpRequest);
			// Returns at once; the callback fires later from one of the two listeners, never from
			// this line.
			DYCarApplication.getInstance().addToRequestQueue(httpRequest, VOLLEY_TAG_REGISTER_GET_SECURITY_CODE);
		} catch (Exception e) {
			// Reached only if building or queuing the request throws; onError is then called
			// synchronously, before the method returns, with the same 10001 code a network failure
			// gets, so callers cannot tell the two apart.
			e.printStackTrace();
			// 取消网络请求
			DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_REGISTER_GET_SECURITY_CODE);
			callBack.onError(new ServiceError(10001, "获取验证码异常"));
		}
	}

	/**
	 * 用户注册
	 * 
	 * @param user
	 * @param callBack
	 */
	public void register(User user, final ServiceCallBack<ApiUserReturn> callBack) {
		try {
			// 显示加载对话框
			LoadingDialogUtil.getInstance(this.mContext).show();
			// Gson serializes the User's fields into the JSON body; by Gson's default, null fields
			// are left out, and a null user becomes the text null.
			Gson gson = new Gson();
			String requestBody = gson.toJson(user);
			// JsonHttpRequest takes the header map before the body, so this null is the headers:
			// registration sends no login header.
			JsonHttpRequest<ApiUserReturn> httpRequest = new JsonHttpRequest<ApiUserReturn>(this.mContext,
					Request.Method.POST, "https://dycar.example/api/v1/mgmt/customer/register", ApiUserReturn.class,
					null, requestBody,
					new Listener<ApiUserReturn>() {
						// The dialog is closed before the callback on both the success and the
						// business-error branches, so it is already gone when callBack runs.
						@Override
						public void onResponse(ApiUserReturn response) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							if (response.getCode() != 0) {
								callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
							} else {
								callBack.onSuccess(response);
							}
						}
					}, new Response.ErrorListener() {
						// Network failures in registration map to local code 10002.
						@Override
						public void onErrorResponse(VolleyError error) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							callBack.onError(new ServiceError(10002, "用户注册异常"));
						}
					});
			System.out.println(DYCarApplication.getInstance());
			System.out.println(httpRequest);
			DYCarApplication.getInstance().addToRequestQueue(httpRequest, VOLLEY_TAG_REGISTER);
		} catch (Exception e) {
			// If the exception came before queuing, no listener will ever run, so the dialog shown
			// at the top has to be closed here.
			e.printStackTrace();
			// 关闭加载对话框
			LoadingDialogUtil.getInstance(this.mContext).cancel();
			// 取消网络请求
			DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_REGISTER);
			callBack.onError(new ServiceError(10002, "用户注册异常"));
		}
	}

	/**
	 * 用户登录
	 * 
	 * @param mobilephonenumber
	 * @param password
	 * @param callBack
	 */
	public void login(String mobilephonenumber, String password, final ServiceCallBack<ApiUserReturn> callBack) {
		try {
			// 显示加载对话框
			LoadingDialogUtil.getInstance(this.mContext).show();
			// Mobile and password go as form parameters, not as a JSON body.
			Map<String, String> params = new HashMap<String, String>();
			params.put("mobile", mobilephonenumber);
			params.put("password", password);
			// The same header map from checkLoginHttpHeader is also sent by getUserInfo,
			// updateUserInfo, updateMobileGetSecurityCode, updateMobile and updatePassword; the
			// registration and password-recovery calls pass null instead.
			Map<String, String> headMap = CommonUtil.checkLoginHttpHeader();
			NormalHttpRequest<ApiUserReturn> httpRequest = new NormalHttpRequest<ApiUserReturn>(this.mContext,
					Request.Method.POST, "https://dycar.example/api/v1/mgmt/user/customerLogin", ApiUserReturn.class,
					params, headMap,
					new Listener<ApiUserReturn>() {
						@Override
						public void onResponse(ApiUserReturn response) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							if (response.getCode() != 0) {
								callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
							} else {
								callBack.onSuccess(response);
							}
						}
					}, new Response.ErrorListener() {
						// Network failures during login map to local code 10003.
						@Override
						public void onErrorResponse(VolleyError error) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							callBack.onError(new ServiceError(10003, "用户登录异常"));
						}
					});
			System.out.println(DYCarApplication.getInstance());
			System.out.println(httpRequest);
			DYCarApplication.getInstance().addToRequestQueue(httpRequest, VOLLEY_TAG_LOGIN);
		} catch (Exception e) {
			e.printStackTrace();
			// 关闭加载对话框
			LoadingDialogUtil.getInstance(this.mContext).cancel();
			// 取消网络请求
			DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_LOGIN);
			callBack.onError(new ServiceError(10003, "用户登录异常"));
		}

	}

	/**
	 * 获取找回密码验证码
	 * 
	 * @param mobilephonenumber
	 * @param callBack
	 */
	public void getBackPasswordGetSecurityCode(String mobilephonenumber, final ServiceCallBack<ApiUserReturn> callBack) {
		// Unlike the other two security-code requests, this one shows the loading dialog and
		// closes it in both listeners and in the catch block.
		try {
			// 显示加载对话框
			LoadingDialogUtil.getInstance(this.mContext).show();
			Map<String, String> params = new HashMap<String, String>();
			params.put("mobile", mobilephonenumber);
			NormalHttpRequest<ApiUserReturn> httpRequest = new NormalHttpRequest<ApiUserReturn>(this.mContext,
					Request.Method.POST,
					"https://dycar.example/api/v1/mgmt/customer/customerGetBackPasswordGetCode", ApiUserReturn.class,
					params, null, new Listener<ApiUserReturn>() {
						@Override
						public void onResponse(ApiUserReturn response) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							if (response.getCode() != 0) {
								callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
							} else {
								callBack.onSuccess(response);
							}
						}
					}, new Response.ErrorListener() {
						// Code 10004 is shared with getBackPassword, so the code alone does not
						// tell which recovery step failed.
						@Override
						public void onErrorResponse(VolleyError error) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							callBack.onError(new ServiceError(10004, "找回密码异常"));
						}
					});
			System.out.println(DYCarApplication.getInstance());
			System.out.println(httpRequest);
			DYCarApplication.getInstance().addToRequestQueue(httpRequest,
					VOLLEY_TAG_GET_BACK_PASSWORD_GET_SECURITY_CODE);
		} catch (Exception e) {
			e.printStackTrace();
			// 关闭加载对话框
			LoadingDialogUtil.getInstance(this.mContext).cancel();
			// 取消网络请求
			DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_GET_BACK_PASSWORD_GET_SECURITY_CODE);
			callBack.onError(new ServiceError(10004, "找回密码异常"));
		}
	}

	/**
	 * 重置新密码
	 * 
	 * @param mobilephonenumber
	 * @param securitycode
	 * @param newPassword
	 * @param callBack
	 */
	public void getBackPassword(String mobilephonenumber, String securitycode, String newPassword,
			final ServiceCallBack<ApiUserReturn> callBack) {
		try {
			// 显示加载对话框
			LoadingDialogUtil.getInstance(this.mContext).show();
			// Mobile, security code and new password are sent together in one form; no login
			// header is attached, and nothing here checks that a code was requested first.
			Map<String, String> params = new HashMap<String, String>();
			params.put("mobile", mobilephonenumber);
			params.put("securityCode", securitycode);
			params.put("password", newPassword);
			NormalHttpRequest<ApiUserReturn> httpRequest = new NormalHttpRequest<ApiUserReturn>(this.mContext,
					Request.Method.POST, "https://dycar.example/api/v1/mgmt/customer/customerGetBackPassword",
					ApiUserReturn.class, params, null,
					new Listener<ApiUserReturn>() {
						@Override
						public void onResponse(ApiUserReturn response) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							if (response.getCode() != 0) {
								callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
							} else {
								callBack.onSuccess(response);
							}
						}
					}, new Response.ErrorListener() {
						// Same local code 10004 and message as the code request above.
						@Override
						public void onErrorResponse(VolleyError error) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							callBack.onError(new ServiceError(10004, "找回密码异常"));
						}
					});
			System.out.println(DYCarApplication.getInstance());
			System.out.println(httpRequest);
			// Queued under VOLLEY_TAG_GET_BACK_PASSWORD_CODE, the same tag the catch block below
			// cancels.
			DYCarApplication.getInstance().addToRequestQueue(httpRequest, VOLLEY_TAG_GET_BACK_PASSWORD_CODE);
		} catch (Exception e) {
			e.printStackTrace();
			// 关闭加载对话框
			LoadingDialogUtil.getInstance(this.mContext).cancel();
			// 取消网络请求
			DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_GET_BACK_PASSWORD_CODE);
			callBack.onError(new ServiceError(10004, "找回密码异常"));
		}
	}

	/**
	 * 得到用户信息
	 * 
	 * @param callBack
	 */
	public void getUserInfo(final ServiceCallBack<ApiUserReturn> callBack) {
		try {
			// 显示加载对话框
			LoadingDialogUtil.getInstance(this.mContext).show();
			// The params argument is null, so the request carries only the login header map and no
			// form values.
			NormalHttpRequest<ApiUserReturn> httpRequest = new NormalHttpRequest<ApiUserReturn>(this.mContext,
					Request.Method.POST, "https://dycar.example/api/v1/mgmt/user/getUserInfo", ApiUserReturn.class,
					null, CommonUtil.checkLoginHttpHeader(), new Listener<ApiUserReturn>() {
						@Override
						public void onResponse(ApiUserReturn response) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							if (response.getCode() != 0) {
								callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
							} else {
								callBack.onSuccess(response);
							}
						}
					}, new Response.ErrorListener() {
						// Network failures while fetching the profile map to local code 10005.
						@Override
						public void onErrorResponse(VolleyError error) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							callBack.onError(new ServiceError(10005, "获取用户信息异常"));
						}
					});
			System.out.println(DYCarApplication.getInstance());
			System.out.println(httpRequest);
			DYCarApplication.getInstance().addToRequestQueue(httpRequest, VOLLEY_TAG_GET_USER_INFO);
		} catch (Exception e) {
			// 关闭加载对话框
			LoadingDialogUtil.getInstance(this.mContext).cancel();
			e.printStackTrace();
			// 取消网络请求
			DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_GET_USER_INFO);
			callBack.onError(new ServiceError(10005, "获取用户信息异常"));
		}
	}

	/**
	 * 更新用户信息
	 * 
	 * @param user
	 * @param callBack
	 */
	public void updateUserInfo(User user, final ServiceCallBack<ApiUserReturn> callBack) {
		try {
			// 显示加载对话框
			LoadingDialogUtil.getInstance(this.mContext).show();
			// Gson serializes the whole User; fields left null are omitted under Gson's default
			// settings, so only set fields reach the server.
			Gson gson = new Gson();
			String userGsonStr = gson.toJson(user);
			// Here the header map is the fifth argument and the JSON text the sixth, the reverse
			// of NormalHttpRequest, which takes form params before headers.
			JsonHttpRequest<ApiUserReturn> httpRequest = new JsonHttpRequest<ApiUserReturn>(this.mContext,
					Request.Method.POST, "https://dycar.example/api/v1/mgmt/user/modifyCustomerInfo",
					ApiUserReturn.class, CommonUtil.checkLoginHttpHeader(), userGsonStr,
					new Listener<ApiUserReturn>() {
						@Override
						public void onResponse(ApiUserReturn response) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							if (response.getCode() != 0) {
								callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
							} else {
								callBack.onSuccess(response);
							}
						}
					}, new Response.ErrorListener() {
						// Network failures while updating the profile map to local code 10006.
						@Override
						public void onErrorResponse(VolleyError error) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							callBack.onError(new ServiceError(10006, "修改用户信息异常"));
						}
					});
			System.out.println(DYCarApplication.getInstance());
			System.out.println(httpRequest);
			DYCarApplication.getInstance().addToRequestQueue(httpRequest, VOLLEY_TAG_UPDATE_USER_INFO);
		} catch (Exception e) {
			e.printStackTrace();
			// 关闭加载对话框
			LoadingDialogUtil.getInstance(this.mContext).cancel();
			// 取消网络请求
			DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_UPDATE_USER_INFO);
			callBack.onError(new ServiceError(10006, "修改用户信息异常"));
		}
	}

	/**
	 * 更改手机号码获取验证码
	 * 
	 * @param newPhone
	 * @param callBack
	 */
	public void updateMobileGetSecurityCode(String newPhone, final ServiceCallBack<ApiUserReturn> callBack) {
		// No loading dialog, as in registerGetSecurityCode, and failures reuse code 10001 with the
		// same message, so the two code requests cannot be told apart by code.
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("mobile", newPhone);
			// Unlike the registration code request, this one sends the login header map along with
			// the new number.
			NormalHttpRequest<ApiUserReturn> httpRequest = new NormalHttpRequest<ApiUserReturn>(this.mContext,
					Request.Method.POST, "https://dycar.example/api/v1/mgmt/user/modifyCustomerMobileGetCode",
					ApiUserReturn.class, params,
					CommonUtil.checkLoginHttpHeader(), new Listener<ApiUserReturn>() {
						@Override
						public void onResponse(ApiUserReturn response) {
							// 如果业务逻辑返回不为0，那么为业务异常处理
							if (response.getCode() != 0) {
								callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
							} else {
								callBack.onSuccess(response);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							callBack.onError(new ServiceError(10001, "获取验证码异常"));
						}
					});
			System.out.println(DYCarApplication.getInstance());
			System.out.println(httpRequest);
			DYCarApplication.getInstance().addToRequestQueue(httpRequest, VOLLEY_TAG_UPDATE_MOBILE_GET_SECURITY_CODE);
		} catch (Exception e) {
			e.printStackTrace();
			// 取消网络请求
			DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_UPDATE_MOBILE_GET_SECURITY_CODE);
			callBack.onError(new ServiceError(10001, "获取验证码异常"));
		}
	}

	/**
	 * 更换手机号码
	 * 
	 * @param newPhone
	 * @param verCode
	 * @param callBack
	 */
	public void updateMobile(String newPhone, String verCode, final ServiceCallBack<ApiUserReturn> callBack) {
		try {
			// 显示加载对话框
			LoadingDialogUtil.getInstance(this.mContext).show();
			// The security code goes under the key securityCode, the same key getBackPassword
			// uses.
			Map<String, String> params = new HashMap<String, String>();
			params.put("mobile", newPhone);
			params.put("securityCode", verCode);
			NormalHttpRequest<ApiUserReturn> httpRequest = new NormalHttpRequest<ApiUserReturn>(this.mContext,
					Request.Method.POST, "https://dycar.example/api/v1/mgmt/user/modifyCustomerMobile",
					ApiUserReturn.class, params,
					CommonUtil.checkLoginHttpHeader(), new Listener<ApiUserReturn>() {
						@Override
						public void onResponse(ApiUserReturn response) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							if (response.getCode() != 0) {
								callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
							} else {
								callBack.onSuccess(response);
							}
						}
					}, new Response.ErrorListener() {
						// Network failures while changing the number map to local code 10007.
						@Override
						public void onErrorResponse(VolleyError error) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							callBack.onError(new ServiceError(10007, "修改手机号码异常"));
						}
					});
			System.out.println(DYCarApplication.getInstance());
			System.out.println(httpRequest);
			DYCarApplication.getInstance().addToRequestQueue(httpRequest, VOLLEY_TAG_UPDATE_MOBILE);
		} catch (Exception e) {
			e.printStackTrace();
			// 关闭加载对话框
			LoadingDialogUtil.getInstance(this.mContext).cancel();
			// 取消网络请求
			DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_UPDATE_MOBILE);
			callBack.onError(new ServiceError(10007, "修改手机号码异常"));
		}
	}

	/**
	 * 更换密码
	 * 
	 * @param oldPassword
	 * @param newPassword
	 * @param callBack
	 */
	public void updatePassword(String oldPassword, String newPassword, final ServiceCallBack<ApiUserReturn> callBack) {
		try {
			// 显示加载对话框
			LoadingDialogUtil.getInstance(this.mContext).show();
			// The current password is sent as password and the new one as newPassword, both as
			// plain form values next to the login header.
			Map<String, String> params = new HashMap<String, String>();
			params.put("password", oldPassword);
			params.put("newPassword", newPassword);
			NormalHttpRequest<ApiUserReturn> httpRequest = new NormalHttpRequest<ApiUserReturn>(this.mContext,
					Request.Method.POST, "https://dycar.example/api/v1/mgmt/user/modifycustomerPassword",
					ApiUserReturn.class, params,
					CommonUtil.checkLoginHttpHeader(), new Listener<ApiUserReturn>() {
						@Override
						public void onResponse(ApiUserReturn response) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							if (response.getCode() != 0) {
								callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
							} else {
								callBack.onSuccess(response);
							}
						}
					}, new Response.ErrorListener() {
						// Network failures while changing the password map to local code 10008.
						@Override
						public void onErrorResponse(VolleyError error) {
							// 关闭加载对话框
							LoadingDialogUtil.getInstance(UserService.this.mContext).cancel();
							callBack.onError(new ServiceError(10008, "修改密码异常"));
						}
					});
			System.out.println(DYCarApplication.getInstance());
			System.out.println(httpRequest);
			DYCarApplication.getInstance().addToRequestQueue(httpRequest, VOLLEY_TAG_UPDATE_PASSWORD);
		} catch (Exception e) {
			// Same cleanup order as the other methods: close the dialog, cancel by tag, then
			// report the error synchronously.
			e.printStackTrace();
			// 关闭加载对话框
			LoadingDialogUtil.getInstance(this.mContext).cancel();
			// 取消网络请求
			DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_UPDATE_PASSWORD);
			callBack.onError(new ServiceError(10008, "修改密码异常"));
		}
	}

}
