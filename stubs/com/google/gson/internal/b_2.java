// Stand-in name for Gson's internal ParameterizedTypeImpl: wraps the real one.
package com.google.gson.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * toString is Object's, not the type name that Gson's ParameterizedTypeImpl prints.
 */
public final class b_2 implements ParameterizedType {
    private final ParameterizedType type;

    public b_2(Type owner, Type raw, Type[] args) {
        type = $Gson$Types.newParameterizedTypeWithOwner(owner, raw, args);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return type.getActualTypeArguments();
    }

    @Override
    public Type getRawType() {
        return type.getRawType();
    }

    @Override
    public Type getOwnerType() {
        return type.getOwnerType();
    }

    @Override
    public boolean equals(Object o) {
        return type.equals(o);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
