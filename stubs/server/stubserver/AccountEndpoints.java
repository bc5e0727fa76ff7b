/*
 * Replacement for the app's backend (test code): the account endpoints, on the store's users and
 * tokens. ypnoauth-all/login (phone = the user's phone or user name, password) answers LoginBean:
 * userId, username, realName, litpic, nickname, rcToken and a new token and refresh token with
 * their lifetimes in seconds; a wrong name or password is refused. ypnoauth-all/
 * checkTokenByRefreshToken (refreshToken) answers RefreshTokenBean with a new pair: id, token,
 * tokenExpire, tokenStatus 0, refreshToken, refreshTokenExpire, refreshTokenStatus 0; the older
 * pair stays valid until it expires (a refresh may be in flight while the older token is still in
 * use). An unknown or expired refresh token answers the not-logged-in rcd.
 * SMS codes (one per phone, see Store): ypnoauth-all/sendCode (phoneReg) makes a registration
 * code for a phone not yet registered; ypnoauth-all/reg (phone, codeReg, password) uses it up and
 * creates the user, answering RegBean: userId, username, litpic and a new token.
 * ypnoauth-all/sendPCodeb (phoneReg) makes a code for a registered phone (forgotten login
 * password, trade password); ypnoauth-all/resetLoginPwd (phone, validatorCode, newPwd) uses it up
 * and sets the new login password, answering the rmg the app shows.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

public final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(Routes routes) {
        routes.add("ypnoauth-all/login", AccountEndpoints::login);
        routes.add("ypnoauth-all/checkTokenByRefreshToken", AccountEndpoints::refreshToken);
        routes.add("ypnoauth-all/sendCode", AccountEndpoints::sendCode);
        routes.add("ypnoauth-all/reg", AccountEndpoints::reg);
        routes.add("ypnoauth-all/sendPCodeb", AccountEndpoints::sendPCodeb);
        routes.add("ypnoauth-all/resetLoginPwd", AccountEndpoints::resetLoginPwd);
    }

    private static JSONObject login(Request request, Store store) {
        JSONObject user = store.userByPhone(request.field("phone"));
        if (user == null || !store.passwordMatches(user, request.field("password"))) {
            throw new ApiException(Envelope.FAILED, "用户名或密码错误");
        }
        JSONObject answer = new JSONObject(true);
        answer.put("userId", user.getIntValue("id"));
        answer.putAll(Store.pick(user, "username", "realName", "litpic", "nickname", "rcToken"));
        answer.putAll(store.issueTokens(user));
        return answer;
    }

    private static JSONObject refreshToken(Request request, Store store) {
        JSONObject user = store.userByRefreshToken(request.field("refreshToken"));
        if (user == null) {
            throw new ApiException(Envelope.NOT_LOGGED_IN, "登录已过期,请重新登录");
        }
        JSONObject tokens = store.issueTokens(user);
        JSONObject answer = new JSONObject(true);
        answer.put("id", user.getIntValue("id"));
        answer.put("token", tokens.getString("token"));
        answer.put("tokenExpire", tokens.getIntValue("tokenExpire"));
        answer.put("tokenStatus", 0);
        answer.put("refreshToken", tokens.getString("refreshToken"));
        answer.put("refreshTokenExpire", tokens.getIntValue("refreshTokenExpire"));
        answer.put("refreshTokenStatus", 0);
        return answer;
    }

    private static JSONObject sendCode(Request request, Store store) {
        String phone = request.field("phoneReg", "");
        if (store.userByPhone(phone) != null) {
            throw new ApiException(Envelope.FAILED, "该手机号已注册");
        }
        store.sendSmsCode(phone);
        return Envelope.ok("验证码已发送");
    }

    private static JSONObject reg(Request request, Store store) {
        String phone = request.field("phone", "");
        String password = request.field("password", "");
        if (store.userByPhone(phone) != null) {
            throw new ApiException(Envelope.FAILED, "该手机号已注册");
        }
        if (password.isEmpty()) {
            throw new ApiException(Envelope.FAILED, "请输入密码");
        }
        if (!store.useSmsCode(phone, request.field("codeReg"))) {
            throw new ApiException(Envelope.FAILED, "验证码错误或已过期");
        }
        JSONObject user = store.addUser(phone, password);
        JSONObject answer = new JSONObject(true);
        answer.put("userId", user.getIntValue("id"));
        answer.putAll(Store.pick(user, "username", "litpic"));
        answer.put("token", store.issueTokens(user).getString("token"));
        return answer;
    }

    private static JSONObject sendPCodeb(Request request, Store store) {
        String phone = request.field("phoneReg", "");
        if (store.userByPhone(phone) == null) {
            throw new ApiException(Envelope.FAILED, "该手机号未注册");
        }
        store.sendSmsCode(phone);
        return Envelope.ok("验证码已发送");
    }

    private static JSONObject resetLoginPwd(Request request, Store store) {
        store.setPassword(userForReset(request, store), request.field("newPwd"));
        return Envelope.ok("登录密码重置成功");
    }

    /** A reset (phone, validatorCode, newPwd): the registered user, once the SMS code is used up. */
    static JSONObject userForReset(Request request, Store store) {
        String phone = request.field("phone", "");
        String newPwd = request.field("newPwd", "");
        JSONObject user = store.userByPhone(phone);
        if (user == null) {
            throw new ApiException(Envelope.FAILED, "该手机号未注册");
        }
        if (newPwd.isEmpty()) {
            throw new ApiException(Envelope.FAILED, "请输入新密码");
        }
        if (!store.useSmsCode(phone, request.field("validatorCode"))) {
            throw new ApiException(Envelope.FAILED, "验证码错误或已过期");
        }
        return user;
    }
}
