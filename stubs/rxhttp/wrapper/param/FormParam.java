// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** A form request: url-encoded, or multipart/form-data once a part (e.g. a file) is added. */
public class FormParam extends Param<FormParam> {

    private final List<String[]> fields = new ArrayList<>();
    private final List<MultipartBody.Part> parts = new ArrayList<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public FormParam add(String key, Object value) {
        fields.add(new String[]{key, value == null ? "" : value.toString()});
        return this;
    }

    public FormParam addPart(MultipartBody.Part part) {
        parts.add(part);
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        if (parts.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (String[] field : fields) builder.add(field[0], field[1]);
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] field : fields) builder.addFormDataPart(field[0], field[1]);
        for (MultipartBody.Part part : parts) builder.addPart(part);
        return builder.build();
    }
}
