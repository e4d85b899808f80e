// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp.wrapper.entity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** A request body that streams the content behind a Uri (file or content scheme). */
public class UriRequestBody extends RequestBody {

    private final Uri uri;
    private final ContentResolver contentResolver;
    private final MediaType contentType;

    public UriRequestBody(Context context, Uri uri, MediaType contentType) {
        this.uri = uri;
        this.contentResolver = context.getContentResolver();
        if (contentType == null) {
            String type = contentResolver.getType(uri);
            contentType = type == null ? null : MediaType.parse(type);
        }
        this.contentType = contentType;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() throws IOException {
        try (AssetFileDescriptor fd = contentResolver.openAssetFileDescriptor(uri, "r")) {
            return fd == null ? -1 : fd.getLength();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        InputStream input = contentResolver.openInputStream(uri);
        if (input == null) throw new IOException("Cannot open " + uri);
        try (Source source = Okio.source(input)) {
            sink.writeAll(source);
        }
    }
}
