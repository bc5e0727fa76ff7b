/*
 * Replacement for the app's backend (test code): the account endpoints, on the store's users and
 * tokens. ypnoauth-all/login (phone = the user's phone or user name, password) answers LoginBean:
 * userId, username, realName, litpic, nickname, rcToken and a new token and refresh token with
 * their lifetimes in seconds; a wrong name or password is refused. ypnoauth-all/
 * checkTokenByRefreshToken (refreshToken) answers RefreshTokenBean with a new pair: id, token,
 * tokenExpire, tokenStatus 0, refreshToken, refreshTokenExpire, refreshTokenStatus 0; the older
 * pair stays valid until it expires (the app drops refreshes made before its token expires). An
 * unknown or expired refresh token answers the not-logged-in rcd.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

public final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(Routes routes) {
        routes.add("ypnoauth-all/login", AccountEndpoints::login);
        routes.add("ypnoauth-all/checkTokenByRefreshToken", AccountEndpoints::refreshToken);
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
}
