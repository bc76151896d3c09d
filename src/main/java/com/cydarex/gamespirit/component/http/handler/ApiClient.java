/*
 * Builds request URLs for a portal's user, task, shop, game, news and lottery endpoints and sends
 * each one through HttpLineClient, one method per endpoint. Most methods format a path whose
 * segments carry the arguments and end with an auth segment from buildAuthToken, which reads the
 * logged-in user from LoginUserCache. Each method then logs the path and posts or gets it with a
 * response handler. That handler wraps this client, a numeric request code and the caller's
 * HttpLineManager. Every request method returns null at once, so results reach the caller only
 * through that handler. A single instance, created by getInstance from the application context,
 * holds the Context that register needs for the push token.
 */
package com.cydarex.gamespirit.component.http.handler;

import android.content.Context;

import com.cydarex.gamespirit.common.bean.User;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.util.LogUtils;
import com.cydarex.gamespirit.common.util.LogUtils.LOG_ENUM;
import com.cydarex.gamespirit.component.http.line.HttpLineClient;
import com.cydarex.gamespirit.component.http.line.HttpLineManager;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.loopj.android.http.RequestParams;
import com.tencent.android.tpush.XGPushConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class ApiClient {

	/**
	 * Replaces only spaces with %20 and leaves every other reserved character as it is. For
	 * example, "a b/c" becomes "a%20b/c", so the '/' still separates path segments. Free text that
	 * may hold such characters goes through encodeSegment instead.
	 */
	public static String encodeSpaces(String org) {
		return org.replace(" ", "%20");
	}

	/** Escapes a user's text as one path segment, so that '/', '?', '#' and '%' stay in it. */
	public static String encodeSegment(String text) {
		try {
			// URLEncoder produces form encoding, in which a space becomes '+', and changing each
			// '+' to %20 makes the result valid inside a path. A literal '+' in the input has
			// already become %2B, so this replace does not touch it. Example: "a b/c" becomes
			// "a+b%2Fc" and then "a%20b%2Fc".
			return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run. The
			// exception is rethrown unchecked so that callers need not declare it.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Puts every field into path segments of a POST with no body, including the password and
	 * verification code. It also adds the element at index 3 of the device info as imei, the push
	 * token for this client's Context, and the user name a second time as alias. Only spaces are
	 * encoded, so a value that holds '/', '?' or '#' changes the path's shape.
	 */
	public final String register(String region, String phone, String userName, String password, String verify, String inviteCode,
								 HttpLineManager requestHandler) {

		String path = String
				.format("http://www.portal.example/api/user/register/region/%s/phone"
								+ "/%s/username/%s/password/%s/verifycode/%s/imei"
								+ "/%s/token/%s/alias/%s/invitecode/%s/auth/%s",
						region, phone, userName, password, verify,
						AppUtils.getVersionAndDeviceInfo()[3],
						XGPushConfig.getToken(mContext), userName, inviteCode,
						buildAuthToken());
		// Logs only the text before the first "/password/", so the password, verification code,
		// push token and invite code are never written to the log.
		LogUtils.log(LOG_ENUM.INFO, "用户注册请求接口：" + path.substring(0, path.indexOf("/password/")));
		// Request code 1 goes to UserRegisterHandler together with the caller's HttpLineManager.
		// The outcome is reported there, and the null returned below carries no result.
		HttpLineClient.post(encodeSpaces(path), null, new UserRegisterHandler(
				this, 1, requestHandler));
		return null;
	}

	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static ApiClient instance;
	/**
	 * getInstance always stores the application context here, never an activity's context, so the
	 * reference stays usable for the life of the process.
	 */
	Context mContext = null;

	private ApiClient(Context context) {
		mContext = context;
	}

	/**
	 * Only the first call's context is used. Later calls return the existing instance and ignore
	 * the context they pass.
	 */
	public static ApiClient getInstance(Context context) {
		if (instance == null) {
			// use application context when create ApiClient
			instance = new ApiClient(context.getApplicationContext());
		}
		return instance;
	}


	// Hourly auth token derived from the logged-in user's name; null when nobody is logged in.
	public static String buildAuthToken() {
		// The token is md5(md5(name) + salt + md5(hour)), where hour is the device's local time
		// formatted as yyyyMMddHH. Tokens made within the same local hour are therefore equal, and
		// they change when the hour rolls over, for example from ...14 to ...15.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHH");

		// The result of LoginStateHolder.getInstance is discarded. The user is read from
		// LoginUserCache.
		LoginStateHolder.getInstance();
		User loginUser = LoginUserCache.getInstance().getLoginUser();

		String authStr = null;
		if (loginUser != null) {
			LoginStateHolder.getInstance();
			// Reads the cache again instead of reusing loginUser, so the name belongs to whatever
			// user the cache holds at this moment.
			String loginName = LoginUserCache.getInstance().getLoginUser().getUsername();
			StringBuilder md5Token = new StringBuilder(AppUtils.md5(loginName));
			// The fixed salt sits between the two inner hashes. Changing it changes every token
			// the client sends.
			md5Token.append("YOUR_AUTH_SALT");
			md5Token.append(AppUtils.md5(formatter.format(new Date())));
			authStr = AppUtils.md5(md5Token.toString());
		}
		// Returns null when no user is logged in. String.format then writes the four letters
		// "null" into the auth segment of every URL built from it.
		return authStr;
	}

	/**
	 * Each argument, including act, is placed in its own segment exactly as given. This method
	 * also uses the element at index 3 of the device info as imei.
	 */
	public final String sendVerifyCode(String region, String phone, String act,
									   HttpLineManager requestHandler) {

		String path = String
				.format("http://www.portal.example/api/user/sendverifycode/region/%s/phone/%s/act/%s/imei/%s/auth/%s",
						region, phone, act, AppUtils.getVersionAndDeviceInfo()[3],
						buildAuthToken());
		// This log call writes the full path, including the phone number and the auth token.
		LogUtils.log(LOG_ENUM.INFO, "用户注册验证码请求接口：" + path);

		// Request code 2 identifies this call to RegisterCaptchaHandler.
		HttpLineClient.post(encodeSpaces(path),null, new RegisterCaptchaHandler(
				this, 2,
				requestHandler));

		return null;
	}

	/**
	 * The password travels as a path segment of a POST with no body parameters. If no user is
	 * cached yet, the auth segment reads "null".
	 */
	public final String login(String region, String userName, final String password,
							  HttpLineManager requestHandler) {

		String path = String
				.format("http://www.portal.example/api/user/login/region/%s/username"
								+ "/%s/password/%s/auth/%s", region, userName, password,
						buildAuthToken());
		// encodeSpaces is applied to the logged prefix as well, so the log matches the text of the
		// URL that is sent.
		LogUtils.log(LOG_ENUM.INFO, "用户登陆请求接口：" + encodeSpaces(path.substring(0, path.indexOf("/password/"))));

		HttpLineClient.post(encodeSpaces(path), null, new UserLoginHandler(this,
				3, requestHandler));
		return null;
	}


	/**
	 * The userName argument fills the phone segment, not a username segment.
	 */
	public final String changePassword(String region, String userName, String oldPwd,
									   String newPwd, HttpLineManager requestHandler) {

		String path = String
				.format("http://www.portal.example/api/user/editpwd/region/%s/phone"
								+ "/%s/oldpassword/%s/newpassword/%s/auth/%s",
						region, userName, oldPwd, newPwd, buildAuthToken());
		// The log is cut at "/oldpassword/", so neither the old nor the new password appears in
		// it.
		LogUtils.log(LOG_ENUM.INFO, "用户修改用户密码请求接口：" + path.substring(0, path.indexOf("/oldpassword/")));
		HttpLineClient.post(encodeSpaces(path), null,
				new ChangePasswordHandler(this, 4,
						requestHandler));

		return null;
	}

	/**
	 * Both the verification code and the new password come after "/verifycode/", so the log cut
	 * below hides both of them. Uses request code 29.
	 */
	public final String forgetPasswordReset(String region, String userName, String verify,
											String newPwd, HttpLineManager requestHandler) {

		String path = String
				.format("http://www.portal.example/api/user/forgetpwd/region/%s/phone"
								+ "/%s/verifycode/%s/password/%s/auth/%s",
						region, userName, verify, newPwd, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "请求忘记密码接口：" + path.substring(0, path.indexOf("/verifycode/")));
		HttpLineClient.post(encodeSpaces(path), null,
				new ForgotPasswordHandler(this, 29,
						requestHandler));
		return null;
	}

	/**
	 * The new phone fills the phone segment and userName fills the username segment. The
	 * verification code and the current password both travel in the path, which is why the log is
	 * cut before "/verifycode/".
	 */
	public final String changePhone(String region, String newPhone, String userName,
									String verify, String userPwd, HttpLineManager requestHandler) {

		String path = String
				.format("http://www.portal.example/api/user/editphone/region/%s/phone/"
								+ "%s/username/%s/verifycode/%s/password/%s/imei/%s/auth/%s",
						region, newPhone, userName, verify, userPwd,
						AppUtils.getVersionAndDeviceInfo()[3],
						buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "请求修改用户手机号码接口：" + path.substring(0, path.indexOf("/verifycode/")));

		HttpLineClient.post(encodeSpaces(path), null, new ChangePhoneHandler(
				this, 30, requestHandler));
		return null;
	}

	/**
	 * Only the name and the token are in the path. The image is sent as a multipart part named
	 * "avatar" through RequestParams. Unlike most posts here, this path is not passed through
	 * encodeSpaces.
	 */
	public final String updateAvatar(String username, File image,
									 HttpLineManager requestHandler) throws FileNotFoundException {

		// /api/user/editavatar/username/*/auth/*
		String path = String
				.format("http://www.portal.example/api/user/editavatar/username/%s/auth/%s",
						username, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "修改用户头像接口：" + path);
		RequestParams params = new RequestParams();
		// RequestParams.put throws FileNotFoundException for a missing file, and that exception
		// propagates before any request is made.
		params.put("avatar", image);
		HttpLineClient.post(path, params, new ChangeAvatarHandler(
				this, 28, requestHandler));
		return null;
	}

	/**
	 * The title and feedback are free text, so they go through encodeSegment, and the title fills
	 * the email segment. Example: the feedback "50% off?" becomes "50%25%20off%3F". Once escaped,
	 * these segments hold no spaces, so encodeSpaces changes only the name and the token.
	 */
	public final String submitFeedback(String userName, String title, String feedback,
									   File image, HttpLineManager remoteCallHandler) throws FileNotFoundException {

		String path = String
				.format("http://www.portal.example/api/user/feedback/username/%s/email/%s/remark/%s/auth/%s",
						userName, encodeSegment(title), encodeSegment(feedback), buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "请求用户反馈：" + path);
		RequestParams params = new RequestParams();
		// The image is optional. When it is null, the params stay empty and only the path carries
		// data.
		if (null != image)
			params.put("img", image);
		HttpLineClient.post(encodeSpaces(path), params,
					 new FeedbackHandler(this, 27,
				remoteCallHandler));

		return null;
	}

	/**
	 * Posts with request code 32. Only spaces in the user name are encoded.
	 */
	public final String getUserInfo(String userName, HttpLineManager callBack) {

		// /api/user/userinfo/username/*/auth/*

		String path = String
				.format("http://www.portal.example/api/user/userinfo/username/%s/auth/%s",
						userName, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "用户信息请求接口：" + path);

		HttpLineClient.post(encodeSpaces(path), null, new UserInfoHandler(this,
				32, callBack));
		return null;
	}

	/**
	 * Only the keyword is free text, so it alone goes through encodeSegment. pageSize and page are
	 * written as decimal integers, and the request is a GET sent without encodeSpaces.
	 */
	public final String searchWelfarePackList(String userName, int pageSize, int page,String keyword,
											  HttpLineManager callBack) {

		// /api/virtual/list/username/*/pagesize/*/page/*/keyword
		// /*/auth/*
		String path = String
				.format("http://www.portal.example/api/virtual/list/username/%s/pagesize/%d/page/%d/keyword/%s/auth/%s",
						userName, pageSize, page, encodeSegment(keyword), buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取搜索好康礼包列表接口：" + path);

		HttpLineClient.get(path, null, new HealthGiftQueryHandler(this,
				10, callBack));
		return null;
	}

	public final String getWelfarePackList(String userName, int pageSize,
										   int page, int pay,
										   HttpLineManager callBack) {

		// /api/virtual/list/username/*/pagesize/*/page/*/pay/*
		// /auth/*
		String path;
		// A pay value of -2 drops the pay segment entirely. Any other value is written into it;
		// for example, pay 1 gives ".../page/2/pay/1/auth/...". Both branches use request code 9.
		if (pay == -2) {
			path = String
					.format("http://www.portal.example/api/virtual/list/username/%s/pagesize/%d/page/%d/auth/%s",
							userName, pageSize, page, buildAuthToken());
		} else {
			path = String
					.format("http://www.portal.example/api/virtual/list/username/%s/pagesize/%d/page/%d/pay/%d/auth/%s",
							userName, pageSize, page, pay, buildAuthToken());
		}
		LogUtils.log(LOG_ENUM.INFO, "获取好康礼包列表接口：" + path);
		HttpLineClient.get(path, null, new HealthGiftListHandler(
				this, 9, callBack));
		return null;
	}

	/**
	 * This endpoint takes a query string instead of path segments. The auth value is the caller's
	 * signature, not buildAuthToken, and the full query, signature included, is logged.
	 */
	public final String getThirdPartyTaskReward(int userId, int campaignId,
												String imei, String signature, HttpLineManager callBack) {

		String path = String.format(
				"http://www.portal.example/api/partner/adwaysPointback?user_id=%d&campaign_id=%d&imei=%s&auth=%s", userId, campaignId,
				imei, signature);
		LogUtils.log(LOG_ENUM.INFO, "获取第三方任务奖励接口：" + path);

		HttpLineClient.get(path, null, new ThirdPartyTaskRewardHandler(
				this, 47, callBack));

		return null;
	}

	/**
	 * The item id is inserted as given. The GET uses request code 7.
	 */
	public final String getExchangeItemDetail(final String exchangeItemId,
											  HttpLineManager callBack) {

		// /api/cshop/detail/id/*/auth/*
		String path = String.format(
				"http://www.portal.example/api/cshop/detail/id/%s/auth/%s",
				exchangeItemId, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取兑换商品详情请求接口：" + path);
		HttpLineClient.get(path, null, new ExchangeShopDetailHandler(
				this, 7, callBack));
		return null;
	}

	public final String getExchangeCount(HttpLineManager callBack) {
		String path = String
				.format("http://www.portal.example/api/cshop/convers/auth/%s",
						buildAuthToken());
		// The log writes the format string with its %s placeholder rather than the built path, so
		// the token is not recorded.
		LogUtils.log(LOG_ENUM.INFO, "执行获取总的兑换人数数据接口：http://www.portal.example/api/cshop/convers/auth/%s");

		HttpLineClient.get(path, null,
				new TotalConvertsHandler(this, 34,
						callBack));

		return null;

	}

	/**
	 * exchangeType is written with %d, so only an integer type can reach the path.
	 */
	public final String getExchangeShopList(int exchangeType,
											HttpLineManager callBack) {

		// /api/cshop/list/type/*/auth/*
		String path = String.format(
				"http://www.portal.example/api/cshop/list/type/%d/auth/%s",
				exchangeType, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取兑换商城报请求接口：" + path);

		HttpLineClient.get(path, null, new ExchangeShopListHandler(
				this, 6, callBack));
		return null;
	}

	/**
	 * Both the product id and the user name are inserted as given, and spaces are encoded before
	 * the GET with request code 13.
	 */
	public final String exchangeShopItem(String productId, String userName,
										 HttpLineManager callBack) {

		// /api/cshop/pay/id/*/username/*/auth/*
		String path = String.format(
				"http://www.portal.example/api/cshop/pay/id/%s/username/%s/auth/%s",
				productId, userName, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取兑换商品请求接口：" + path);

		HttpLineClient.get(encodeSpaces(path), null, new ExchangeResultHandler(
				this, 13, callBack));
		return null;
	}

	/**
	 * The get endpoint under /virtual/ goes with HealthGiftExchangeHandler and code 12. The method
	 * below, which uses the detail endpoint, pairs with HealthGiftDetailHandler and code 11.
	 */
	public final String getExchangeGiftDetail(final String exchangeGiftId,
											  String userName, HttpLineManager callBack) {


		String path = String.format(
				"http://www.portal.example/api/virtual/get/id/%s/username/%s/auth/%s",
				exchangeGiftId, userName, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取兑换好康礼包详情接口：" + path);
		HttpLineClient.get(path, null, new HealthGiftExchangeHandler(this,
				12, callBack));
		return null;
	}

	public final String getVirtualGiftDetail(final String virtualGiftId,
											 String userName, HttpLineManager callBack) {


		String path = String.format(
				"http://www.portal.example/api/virtual/detail/id/%s/username/%s/auth/%s",
				virtualGiftId, userName, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取指定好康礼包详情接口：" + path);
		HttpLineClient.get(path, null, new HealthGiftDetailHandler(this,
				11, callBack));
		return null;
	}

	/**
	 * type is written with %d. The path is space-encoded before the GET with request code 5.
	 */
	public final String getRewardRecord(int type, String userName,
										HttpLineManager callBack) {

		// /api/user/account/type/*/username/*/auth/*
		String path = String.format(
				"http://www.portal.example/api/user/account/type/%d/username/%s/auth/%s",
				type, userName, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "领取记录查询：" + path);
		HttpLineClient.get(encodeSpaces(path), null, new ReceiveCashQueryHandler(
				this, 5, callBack));
		return null;
	}

	/**
	 * Task calls add the element at index 3 of the device info as an imei segment; game and shop
	 * calls do not. The result goes to TaskListHandler with code 8.
	 */
	public final String getTaskList(String username, HttpLineManager callBack) {

		String path = String.format(
				"http://www.portal.example/api/task/list/username/%s/imei/%s/auth/%s",
				username, AppUtils.getVersionAndDeviceInfo()[3],
				buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取任务列表接口：" + path);

		HttpLineClient.get(encodeSpaces(path), null, new TaskListHandler(
				this, 8, callBack));

		return null;
	}

	/**
	 * Differs from getExecutingTaskDetail below only in the path word (detail rather than get),
	 * the handler and the code (16 rather than 17).
	 */
	public final String getTaskDetail(String username, String taskId,
									  HttpLineManager callBack) {
		String path = String.format(
				"http://www.portal.example/api/task/detail/username/%s/id/%s/imei/%s/auth/%s",
				username, taskId, AppUtils.getVersionAndDeviceInfo()[3],
				buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取任务详情接口：" + path);

		HttpLineClient.get(encodeSpaces(path), null, new TaskDetailHandler(
				this, 16, callBack));
		return null;
	}

	public final String getExecutingTaskDetail(String username,
											   final String taskId, HttpLineManager callBack) {

		String path = String.format(
				"http://www.portal.example/api/task/get/username/%s/id/%s/imei/%s/auth/%s",
				username, taskId, AppUtils.getVersionAndDeviceInfo()[3],
				buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取执行任务详情接口：" + path);

		HttpLineClient.get(encodeSpaces(path), null, new TaskExecuteHandler(
				this, 17, callBack));
		return null;
	}

	/**
	 * The invite code comes back through InviteCodeHandler with request code 24, and the returned
	 * value is always null.
	 */
	public final String getInviteCode(String userName,
									  HttpLineManager callBack) {

		String path = String.format("http://www.portal.example/api/task/invit/username/%s/imei/%s/auth/%s", userName, AppUtils.getVersionAndDeviceInfo()[3], buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取执行邀请任务的邀请码接口：" + path);

		HttpLineClient.get(encodeSpaces(path), null, new InviteCodeHandler(
				this, 24, callBack));
		return null;
	}

	/**
	 * type is inserted as given, so it must already be a valid path word. searchGameHome and
	 * getTop5Games pass such words themselves.
	 */
	public final String getGameListByType(String type, int pageSize, int page,
										  HttpLineManager callBack) {
		String path = String.format(
				"http://www.portal.example/api/game/get/type/%s/pagesize/%d/page/%d/auth/%s",
				type, pageSize, page, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取游戏分类列表数据接口：" + path);

		HttpLineClient.get(path, null, new GameCategoryListHandler(this,
				18, callBack));
		return null;

	}

	/**
	 * Shares the /game/detail/ path with the two list methods below. Those add a type segment and
	 * differ from each other only in the handler that parses the reply, and all three pass request
	 * code 18.
	 */
	public final String getGameDetail(final String gameId,
									  HttpLineManager callBack) {

		String path = String.format(
				"http://www.portal.example/api/game/detail/id/%s/auth/%s", gameId,
				buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取游戏详情数据接口：" + path);

		HttpLineClient.get(path, null, new GameDetailHandler(this,
				18, callBack));
		return null;

	}

	public final String getGameVideoList(final String gameId, String type,
										 HttpLineManager callback) {

		String path = String.format(
				"http://www.portal.example/api/game/detail/id/%s/type/%s/auth/%s",
				gameId, type, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取游戏影片列表数据接口：" + path);

		HttpLineClient.get(path, null, new GameMovieListHandler(this,
				18, callback));
		return null;
	}

	public final String getGameStrategyList(final String gameId, String type,
											HttpLineManager callback) {
		String path = String.format(
				"http://www.portal.example/api/game/detail/id/%s/type/%s/auth/%s",
				gameId, type, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取游戏攻略列表数据接口：" + path);

		HttpLineClient.get(path, null, new GameStrategyListHandler(this,
				18, callback));
		return null;
	}

	/**
	 * The game id fills the belong_id segment, the same segment that postComment writes.
	 */
	public final String getGameComments(final String game_id,
										int pageSize, int page,
										HttpLineManager callback) {
		String path = String
				.format("http://www.portal.example/api/game/comment/belong_id/%s"
								+ "/pagesize/%d/page/%d/auth/%s", game_id, pageSize, page,
						buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取游戏评论数据接口：" + path);

		HttpLineClient.get(path, null, new GameCommentsHandler(this,
				21, callback));
		return null;
	}

	/**
	 * The comment id is inserted as given. CommentReplyHandler receives code 22.
	 */
	public final String getCommentReplies(final String commentId,
										  HttpLineManager callback) {
		String path = String.format(
				"http://www.portal.example/api/game/commentreply/id/%s"
						+ "/auth/%s", commentId, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取评论的回复数据接口：" + path);

		HttpLineClient.get(path, null, new CommentReplyHandler(this,
				22, callback));
		return null;
	}

	/**
	 * The type is fixed to search. Only the search text is escaped.
	 */
	public final String searchGameHome(final String searchText, int pageSize, int page,
									   HttpLineManager callback) {
		String path = String
				.format("http://www.portal.example/api/game/get/type/search/keyword/%s/pagesize/%d/page/%d/auth/%s",
						encodeSegment(searchText), pageSize, page, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取搜索游戏主页数据接口：" + path);

		HttpLineClient.get(path, null, new SearchGameHomeHandler(this,
				18, callback));
		return null;
	}

	/**
	 * Publishes with a GET. Only content is escaped, while belongId, parentId, userName and action
	 * are inserted as given.
	 */
	public final String postComment(final String belongId,
									final String parentId, final String userName, final String content,
									final String action, HttpLineManager callBack) {

		String path = String
				.format("http://www.portal.example/api/game/comment/belong_id/%s"
								+ "/parent_id/%s/username/%s/content/%s/act/%s/auth/%s",
						belongId, parentId, userName, encodeSegment(content), action, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "发布评论数据接口：" + path);

		HttpLineClient.get(path, null, new CommentPublishHandler(
				this, 20, callBack));
		return null;
	}

	public final String voteGame(String gameId,
								 HttpLineManager callback) {
		String path = String
				.format("http://www.portal.example/api/game/addvote/id/%s/auth/%s",
						gameId, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "执行游戏点赞接口：" + path);

		HttpLineClient.get(path, null, new GameLikeHandler(this,
				38, callback));
		return null;
	}

	/**
	 * Passes the caller's Context, not the stored mContext, on to FindGameHomeHandler.
	 */
	public final String getGameHomeData(Context context,
										HttpLineManager callback) {
		String path = String
				.format("http://www.portal.example/api/game/get/auth/%s",
						buildAuthToken());

		// Like getExchangeCount, this logs the format string, so the token stays out of the log.
		LogUtils.log(LOG_ENUM.INFO, "获取找游戏主页数据接口：http://www.portal.example/api/game/get/auth/%s");

		HttpLineClient.get(path, null, new FindGameHomeHandler(this,
				14, callback, context));
		return null;

	}

	/**
	 * Asks the newsapi ppt endpoint with code 19. The log shows only the unfilled format.
	 */
	public final String getGamePosterList(
			HttpLineManager callback) {

		String path = String
				.format("http://www.portal.example/api/newsapi/ppt/auth/%s",
						buildAuthToken());

		LogUtils.log(LOG_ENUM.INFO, "获取游戏情报海报列表数据接口：http://www.portal.example/api/newsapi/ppt/auth/%s");

		HttpLineClient.get(path, null, new GamePosterHandler(this,
				19, callback));
		return null;

	}

	/**
	 * Calls a separate host with a query string instead of portal path segments. The digest is the
	 * SHA-256 of mediaId, a colon and the partner key, computed anew on each call. The caller's
	 * list is handed to ThirdPartyTasksHandler.
	 */
	public final String getThirdPartyTaskList(List list,
											  HttpLineManager callback) {
		String mediaId = "YOUR_MEDIA_ID";
		String uid = mediaId + ":" + "YOUR_PARTNER_SECRET_KEY";
		String signature = AppUtils.sha256(uid);

		String path = String.format("http://appdriver.asia/%s.0.%sads?media_id=%s&digest=%s", "4", "YOUR_APP_ID", mediaId, signature);

		LogUtils.log(LOG_ENUM.INFO, "获取第三方任务列表接口：" + path);
		HttpLineClient.get(path, null, new ThirdPartyTasksHandler(this,
				45, callback, list));
		return null;
	}

	/**
	 * Uses a fixed URL with no auth segment. The same list object is passed to
	 * ThirdPartyTaskVisibilityHandler with code 46.
	 */
	public final String getThirdPartyAllowed(List list,
											 HttpLineManager callback) {

		String path = "http://www.portal.example/api/partner/adwaysallow";
		LogUtils.log(LOG_ENUM.INFO, "获取是否显示第三方任务接口：" + path);
		HttpLineClient.get(path, null, new ThirdPartyTaskVisibilityHandler(this,
				46, callback, list));
		return null;

	}

	/**
	 * The daily sign-in goes through DailySignTaskHandler with code 15.
	 */
	public final String signInTask(String userName,
								   HttpLineManager callBack) {

		String path = String.format(
				"http://www.portal.example/api/task/sign/username/%s/imei/%s/auth/%s",
				userName, AppUtils.getVersionAndDeviceInfo()[3],
				buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "每日签到任务接口：" + path);

		HttpLineClient.get(encodeSpaces(path), null, new DailySignTaskHandler(
				this, 15, callBack));
		return null;
	}

	/**
	 * The edge and check calls share their segments. They differ only in the path word, the
	 * handler and the code (31 against 33).
	 */
	public final String getFacebookEdge(String username,
										HttpLineManager callback) {
		String path = String.format("http://www.portal.example/api/task/getfbedge/username/%s/imei/%s/auth/%s", username, AppUtils.getVersionAndDeviceInfo()[3], buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "执行facebook数据接口：" + path);

		HttpLineClient.get(path, null,
				new FacebookResultHandler(this, 31,
						callback));
		return null;
	}

	public final String checkFacebookTask(String username,
										  HttpLineManager callback) {
		String path = String.format("http://www.portal.example/api/task/checkfbedge/username/%s/imei/%s/auth/%s", username, AppUtils.getVersionAndDeviceInfo()[3], buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "执行facebook任务是否做过数据接口：" + path);

		HttpLineClient.get(path, null, new FacebookHideHandler(this,
				33, callback));
		return null;
	}

	/**
	 * Reads the login cache directly instead of taking a name from the caller. With no user, the
	 * URL contains ".../username//auth/null".
	 */
	public final String checkVersion(HttpLineManager callback) {
		String username = "";
		LoginStateHolder.getInstance();
		User loginUser = LoginUserCache.getInstance().getLoginUser();

		if (loginUser != null) {
			LoginStateHolder.getInstance();
			username = LoginUserCache.getInstance().getLoginUser().getUsername();
		}
		// With no user logged in, the username stays empty.
		String path = String.format(
				"http://www.portal.example/api/checkver/get/username/%s/auth/%s",
				username, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "版本检测数据接口：" + path);

		HttpLineClient.get(path, null,
				new VersionCheckHandler(this, 19,
						callback));
		return null;
	}

	public final String getNotice(HttpLineManager callback) {
		String path = String.format(
				"http://www.portal.example/api/notice",
				buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "执行获取公告数据接口：" + path);

		HttpLineClient.get(path, null, new NoticeHandler(this,
				36, callback));
		return null;
	}

	/**
	 * The ad id is fixed in the path, and only the token varies between calls.
	 */
	public final String getAdList(HttpLineManager callback) {
		String path = String.format(
				"http://www.portal.example/api/adapi/ad/adid/27/auth/%s",
				buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "执行获取广告数据接口：http://www.portal.example/api/adapi/ad/adid/27/auth/%s");

		HttpLineClient.get(path, null, new AdwordsHandler(this,
				37, callback));
		return null;
	}

	/**
	 * The label segment takes type as given. The path is space-encoded before the GET.
	 */
	public final String getGameNewsList(String type, int pageSize, int page,
										HttpLineManager callBack) {

		String path = String
				.format("http://www.portal.example/api/newsapi/qb/label/%s/pagesize/%d/page/%d/auth/%s",
						type, pageSize, page, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取游戏情报请求接口：" + path);

		HttpLineClient.get(encodeSpaces(path), null, new GameNewsHandler(
				this, 5, callBack));
		return null;
	}

	/**
	 * Reuses loginUser instead of reading the cache a second time. The log below writes fmt, not
	 * the built path, so no name, device id or token appears in it.
	 */
	public final String getSpecialTaskStatus(HttpLineManager callback) {
		String imei = AppUtils.getVersionAndDeviceInfo()[3];
		String fmt = "http://www.portal.example/api/task/special/username/%s/imei/%s/auth/%s";
		LoginStateHolder.getInstance();
		User loginUser = LoginUserCache.getInstance().getLoginUser();
		String username;
		if (loginUser != null)
			username = loginUser.getUsername();
		else
			username = "";
		String path = String.format(fmt, username, imei, buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取特殊任务状态接口：" + fmt);

		HttpLineClient.get(path, null, new SpecialTaskHandler(this,
				26, callback));
		return null;
	}

	/**
	 * A fixed URL with no user or auth data. It uses code 50.
	 */
	public final String getTigerMachineHelp(HttpLineManager callBack) {
		String path = "http://www.portal.example/api/tigermachine/help";

		LogUtils.log(LOG_ENUM.INFO, "获取老虎机使用帮助接口：" + path);

		HttpLineClient.get(path, null, new TigerHelpHandler(this,
				50, callBack));
		return null;
	}

	/**
	 * The auth value comes from the caller rather than from buildAuthToken, as it also does in the
	 * lottery history, betting and my-bets calls below.
	 */
	public final String playTigerMachine(String userName, String auth,
										 HttpLineManager callBack) {
		String path = "http://www.portal.example/api/tigermachine/play/username/%s/auth/%s";
		path = String.format(path, userName, auth);
		LogUtils.log(LOG_ENUM.INFO, "获取老虎机中奖接口：" + path);
		HttpLineClient.get(path, null, new SlotMachineResultHandler(this,
				48, callBack));
		return null;
	}

	/**
	 * Requires a logged-in user, because getUsername is called on the cached user without a check.
	 */
	public final String getTigerWinList(HttpLineManager callback) {
		String path = "http://www.portal.example/api/tigermachine/winlist/username/%s/auth/%s";

		LoginStateHolder.getInstance();
		User loginUser = LoginUserCache.getInstance().getLoginUser();
		path = String.format(path, loginUser.getUsername(), buildAuthToken());
		LogUtils.log(LOG_ENUM.INFO, "获取老虎机中奖用户接口：" + path);
		HttpLineClient.get(path, null, new TigerWinnersHandler(
				this, 49, callback));

		return null;
	}

	/**
	 * A fixed help URL with no segments. It uses code 43 with HelpDocHandler.
	 */
	public final String getDaletoHelp(final HttpLineManager callBack) {
		String path = "http://www.portal.example/api/daleto/help";
		LogUtils.log(LOG_ENUM.INFO, "大乐透帮助接口：" + path);

		HttpLineClient.get(path, null, new HelpDocHandler(
				this, 43, callBack));

		return null;
	}

	/**
	 * A fixed URL for the latest draw, with code 39.
	 */
	public final String getDaletoLatest(HttpLineManager callBack) {
		String path = "http://www.portal.example/api/daleto/new";
		LogUtils.log(LOG_ENUM.INFO, "大乐透最新一期：" + path);
		HttpLineClient.get(path, null, new DaletoLatestHandler(
				this, 39, callBack));
		return null;
	}

	/**
	 * The history and my-bets calls use a query string with page written as %d. The other lottery
	 * calls use path segments.
	 */
	public final String getDaletoHistory(String userName, String auth,
										 int page, HttpLineManager callBack) {
		String path = "http://www.portal.example/api/daleto/history?username=%s&auth=%s&page=%d";
		path = String.format(path, userName, auth, page);
		LogUtils.log(LOG_ENUM.INFO, "大乐透往期列表接口：" + path);
		HttpLineClient.get(path, null, new DaletoPeriodListHandler(
				this, 41, callBack));
		return null;
	}

	/**
	 * The draw number, bet number and bet count are inserted as given. The path is neither escaped
	 * nor space-encoded.
	 */
	public final String placeDaletoBet(String drawNo, String userName,
									   String betNumber, String betCount, String auth, HttpLineManager callback) {
		String path = "http://www.portal.example/api/daleto/betting/no/%s/username/%s/bet_no/%s/bets/%s/auth/%s";
		path = String.format(path, drawNo, userName, betNumber, betCount, auth);
		LogUtils.log(LOG_ENUM.INFO, "大乐透投注接口：" + path);

		HttpLineClient.get(path, null, new DaletoBetResultHandler(
				this, 40, callback));
		return null;
	}

	/**
	 * Has the same shape as getDaletoHistory but goes to the my endpoint with MyDaletoBetsHandler
	 * and code 42.
	 */
	public final String getDaletoMyBets(String userName, String auth,
										int page, HttpLineManager callBack) {
		String path = "http://www.portal.example/api/daleto/my?username=%s&auth=%s&page=%d";
		path = String.format(path, userName, auth, page);
		LogUtils.log(LOG_ENUM.INFO, "大乐透我的投注列表接口：" + path);
		HttpLineClient.get(path, null, new MyDaletoBetsHandler(
				this, 42, callBack));
		return null;
	}

	/**
	 * A fixed URL with type jxyx and page size 5. It has no page segment and no auth segment.
	 */
	public final String getTop5Games(HttpLineManager callback) {
		String path = "http://www.portal.example/api/game/get/type/jxyx/pagesize/5";
		LogUtils.log(LOG_ENUM.INFO, "获取top5接口：" + path);
		HttpLineClient.get(path,null, new TopGamesHandler(
				this, 44, callback));
		return null;
	}

}
