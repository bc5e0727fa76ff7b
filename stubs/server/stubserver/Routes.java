/*
 * Replacement for the app's backend (test code): the route table, from the path after /rest/
 * (e.g. "ypnoauth-all/getScrollpic", "ypauth/getMyBalance", "upfile") to its handler. Each group
 * of endpoints is a class with a static register(Routes) that StubServer calls; a new group of
 * endpoints is added by adding such a class (or lines to one) and its register call in StubServer.
 * A "ypauth/" endpoint needs the "token" field of a logged-in user: the server checks it before
 * the handler runs and answers an unknown or expired one with the not-logged-in rcd.
 */
package stubserver;

import java.util.HashMap;
import java.util.Map;

public class Routes {

    private static final String AUTH_PREFIX = "ypauth/";

    private final Map<String, Handler> handlers = new HashMap<>();

    /** Registers the handler for the path after /rest/; a path is registered once. */
    public Routes add(String route, Handler handler) {
        if (handlers.put(route, handler) != null) {
            throw new IllegalStateException("route registered twice: " + route);
        }
        return this;
    }

    /** The handler for the path after /rest/, or null. */
    public Handler get(String route) {
        return handlers.get(route);
    }

    /** Whether the endpoint answers only a logged-in user. */
    public static boolean needsToken(String route) {
        return route.startsWith(AUTH_PREFIX);
    }
}
