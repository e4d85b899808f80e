// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/** Thrown by a parser when the answer is well-formed HTTP but not a success for the app. */
public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
