/*
 * Replacement for the app's backend (test code): the answer envelope the app's parsing expects
 * (basicfun BaseSubscriber with ypresources RetCode). Every answer is the bean itself, with the
 * BaseBean fields first: {"rcd": "R0001", "rmg": "...", <bean fields>}. Success is "R0001"; "E0001"
 * and "U0000" are the not-logged-in codes (the app raises its re-login flag); any other code is a
 * failure whose rmg the app toasts ("S0404" is the one code it does not toast).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

public final class Envelope {

    /** Success. */
    public static final String OK = "R0001";
    /** Not logged in: no token, an unknown one or an expired one. */
    public static final String NOT_LOGGED_IN = "E0001";
    /** A refused request (wrong password, wrong SMS code, bad input...). */
    public static final String FAILED = "E0002";
    /** No such endpoint or record. */
    public static final String NOT_FOUND = "S0404";

    private Envelope() {
    }

    /** A success answer without bean fields yet; fields put after it follow rcd and rmg. */
    public static JSONObject ok() {
        return ok("操作成功");
    }

    public static JSONObject ok(String rmg) {
        JSONObject answer = new JSONObject(true);
        answer.put("rcd", OK);
        answer.put("rmg", rmg);
        return answer;
    }

    public static JSONObject fail(String rcd, String rmg) {
        JSONObject answer = new JSONObject(true);
        answer.put("rcd", rcd);
        answer.put("rmg", rmg);
        return answer;
    }

    /**
     * The handler's answer as sent: null is a plain success, an answer without rcd gets the
     * success rcd and rmg in front of its fields, an answer with its own rcd goes as it is.
     */
    static JSONObject wrap(JSONObject answer) {
        if (answer == null) {
            return ok();
        }
        if (answer.containsKey("rcd")) {
            return answer;
        }
        JSONObject wrapped = ok();
        wrapped.putAll(answer);
        return wrapped;
    }
}
