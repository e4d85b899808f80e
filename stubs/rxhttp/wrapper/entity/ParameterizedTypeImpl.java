// Stand-in for RxHttp (not served here): only the members this app calls.
package rxhttp.wrapper.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/** A ParameterizedType built at run time, e.g. Response&lt;T&gt; from Response.class and T. */
public final class ParameterizedTypeImpl implements ParameterizedType {

    private final Class<?> rawType;
    private final Type[] actualTypeArguments;

    private ParameterizedTypeImpl(Class<?> rawType, Type[] actualTypeArguments) {
        this.rawType = rawType;
        this.actualTypeArguments = actualTypeArguments.clone();
    }

    public static ParameterizedTypeImpl get(Class<?> rawType, Type... actualTypes) {
        return new ParameterizedTypeImpl(rawType, actualTypes);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return actualTypeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        // The owner type is fixed at null in this stub, while RxHttp's class records one.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) return false;
        ParameterizedType other = (ParameterizedType) o;
        return rawType.equals(other.getRawType())
            && other.getOwnerType() == null
            && Arrays.equals(actualTypeArguments, other.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(actualTypeArguments) ^ rawType.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(rawType.getName()).append('<');
        for (int i = 0; i < actualTypeArguments.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(actualTypeArguments[i].getTypeName());
        }
        return sb.append('>').toString();
    }
}
