// Stand-in for the app's back end (not available here): a failed request, sent back in the envelope.
package server;

/** Thrown by a handler; the router answers {code, message, data: null}. */
public class ApiException extends RuntimeException {

    /** Missing or malformed parameters. */
    public static final int BAD_PARAMS = 400;
    /** No such endpoint. */
    public static final int NOT_FOUND = 404;
    /** The sign does not match. */
    public static final int BAD_SIGN = 1001;
    /** SMS code wrong, expired or never sent. */
    public static final int BAD_CODE = 1003;
    /** Unknown account or wrong password. */
    public static final int BAD_LOGIN = 1004;
    /** The mobile has no account. */
    public static final int NO_ACCOUNT = 1005;
    /** Missing or unknown token: the app logs out. */
    public static final int TOKEN_EXPIRED = 1009;

    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
