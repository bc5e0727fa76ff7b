/*
 * Replacement for the app's backend (test code; the real backend can't be had): one endpoint of
 * the route table. It gets the parsed request and the store and returns the answer object, i.e.
 * the fields of the bean the app parses (the server adds rcd "R0001" and rmg when the answer has
 * no rcd of its own). A failure is answered by throwing ApiException or by returning
 * Envelope.fail(...). Handlers run one at a time, holding the store's lock.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

public interface Handler {

    JSONObject handle(Request request, Store store);
}
