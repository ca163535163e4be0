package com.welsara.basemodule.utils.net.converters;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The type a caller wants a response converted to. Implementations are generic subclasses
 * (RefParamsType&lt;X&gt;, OkHttpCallback&lt;X&gt;) made concrete by an anonymous or named subclass, so X
 * is read from the first parameterized superclass.
 */
public interface IRefParamsType {

    default Type getType() {
        Class<?> cls = getClass();
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException(getClass() + " does not name the type it converts to");
    }
}
