// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/** Thrown when the server answers with a non-2xx HTTP status. */
public final class HttpStatusCodeException extends IOException {

    private final String statusCode;

    public HttpStatusCodeException(Response response, String body) {
        super(body == null || body.trim().isEmpty()
            ? response.code() + " " + response.message() : body);
        this.statusCode = String.valueOf(response.code());
    }

    public String getStatusCode() {
        return statusCode;
    }
}
