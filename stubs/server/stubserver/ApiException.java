/*
 * Replacement for the app's backend (test code): a refused request. The server answers it as the
 * envelope {"rcd": rcd, "rmg": message} (see Envelope for the codes).
 */
package stubserver;

public class ApiException extends RuntimeException {

    private final String rcd;

    public ApiException(String rcd, String message) {
        super(message);
        this.rcd = rcd;
    }

    public String getRcd() {
        return rcd;
    }
}
