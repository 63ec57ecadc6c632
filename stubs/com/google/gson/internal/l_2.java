// Stand-in for Gson's ObjectConstructor under the generated name l_2: k() builds (construct()).
package com.google.gson.internal;

public interface l_2 extends ObjectConstructor<Object> {
    Object k();

    @Override
    default Object construct() { return k(); }
}
