// Stand-in for the host framework's cache: a key-value store behind a cache provider.
package com.walker.cache;

import java.util.List;

public interface Cache {

    Object get(String key);

    void put(String key, Object value);

    void remove(String key);

    void clear();

    long getPersistentSize();

    List<Object> getValues();
}
