// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Turns an OkHttp response into a T. {@code mType} is T: given to the constructor, or read from
 * the subclass's generic superclass (e.g. {@code class X : ResponseParser<Foo>()} gives Foo).
 */
public abstract class AbstractParser<T> {

    protected Type mType;

    public AbstractParser() {
        mType = typeArgumentOf(getClass());
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    public abstract T onParse(Response response) throws IOException;

    /**
     * Reads the body of a successful response as JSON of the given type (or as text when the type
     * is String). A non-2xx status throws HttpStatusCodeException.
     */
    @SuppressWarnings("unchecked")
    protected <R> R convert(Response response, Type type) throws IOException {
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response, text);
        }
        if (type == String.class) return (R) text;
        R result = GsonUtil.fromJson(text, type);
        if (result == null) {
            throw new ParseException(String.valueOf(response.code()), "The response body is empty", response);
        }
        return result;
    }

    private static Type typeArgumentOf(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != AbstractParser.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(argument instanceof java.lang.reflect.TypeVariable)) return argument;
            }
        }
        throw new IllegalStateException(clazz.getName() + " does not name its parsed type;"
            + " subclass it with a concrete type argument or pass the type to the constructor");
    }
}
