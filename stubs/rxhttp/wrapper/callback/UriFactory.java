// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp.wrapper.callback;

import android.content.Context;
import android.net.Uri;

/**
 * Tells toDownload where to write a downloaded file. The R8 short names are kept because the
 * app only ever uses them: {@code a} is the context, {@code b()} looks up the target Uri (null
 * when no entry exists yet, in which case toDownload creates one in MediaStore Downloads).
 */
public abstract class UriFactory {

    public final Context a;

    public UriFactory(Context context) {
        this.a = context;
    }

    public abstract Uri b();
}
