// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp.wrapper.callback;

import android.content.Context;
import android.net.Uri;

/**
 * Tells toDownload where to write a downloaded file: {@code query()} looks up the target Uri (null
 * when no entry exists yet, in which case toDownload creates one in MediaStore Downloads).
 */
public abstract class UriFactory {

    public final Context context;

    public UriFactory(Context context) {
        this.context = context;
    }

    public abstract Uri query();
}
