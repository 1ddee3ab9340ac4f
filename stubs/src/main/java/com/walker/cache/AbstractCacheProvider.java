// Stand-in for the host framework's cache provider: entries and keyed lists, in memory here;
// once Spring has set it up it makes its Cache and loads it through loadDataToCache.
package com.walker.cache;

import com.walker.infrastructure.utils.JsonUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public abstract class AbstractCacheProvider<T> implements InitializingBean {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    private Cache cache;

    private final Map<String, List<T>> lists = new ConcurrentHashMap<>();

    @Override
    public void afterPropertiesSet() {
        cache = createCache();
        int count = loadDataToCache(cache);
        logger.info("cache '{}' loaded, rows: {}", getProviderName(), count);
    }

    /** The Cache of this provider; a map in memory unless a subclass gives another. */
    protected Cache createCache() {
        return new MemoryCache();
    }

    public Cache getCache() {
        return cache;
    }

    public T getCacheData(String key) {
        return toData(cache.get(key));
    }

    public List<T> getCacheDataList() {
        List<T> result = new ArrayList<>();
        for (Object value : cache.getValues()) {
            result.add(toData(value));
        }
        return result;
    }

    public void putCacheData(String key, T data) {
        cache.put(key, data);
    }

    public void updateCacheData(String key, T data) {
        cache.put(key, data);
    }

    public void removeCacheData(String key) {
        cache.remove(key);
    }

    public void putCacheList(String key, List<T> list) {
        lists.put(key, list == null ? new CopyOnWriteArrayList<>() : new CopyOnWriteArrayList<>(list));
    }

    /** The list is dropped once the seconds have passed, unless it was replaced or removed before. */
    public void putCacheList(String key, List<T> list, long expiredSeconds) {
        putCacheList(key, list);
        if (expiredSeconds > 0) {
            List<T> stored = lists.get(key);
            CompletableFuture.delayedExecutor(expiredSeconds, TimeUnit.SECONDS)
                    .execute(() -> lists.computeIfPresent(key, (k, v) -> v == stored ? null : v));
        }
    }

    public void putCacheListAppend(String key, T data) {
        lists.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(data);
    }

    /** A copy of the list, or null when the key is absent. */
    public List<T> getCacheList(String key) {
        List<T> list = lists.get(key);
        return list == null ? null : new ArrayList<>(list);
    }

    /** Removes the elements whose JSON equals the JSON of data. */
    public void removeCacheList(String key, T data) {
        List<T> list = lists.get(key);
        if (list != null) {
            String json = JsonUtils.objectToJsonString(data);
            list.removeIf(e -> json.equals(JsonUtils.objectToJsonString(e)));
        }
    }

    public void removeCacheList(String key) {
        lists.remove(key);
    }

    protected abstract int loadDataToCache(Cache cache);

    public abstract String getProviderName();

    public abstract Class<?> getProviderType();

    /** A String value (JSON from Redis) becomes the provider type, unless that type is String. */
    @SuppressWarnings("unchecked")
    private T toData(Object value) {
        if (value instanceof String json && getProviderType() != String.class) {
            return (T) JsonUtils.jsonStringToObject(json, getProviderType());
        }
        return (T) value;
    }

    private static class MemoryCache implements Cache {

        private final Map<String, Object> map = new ConcurrentHashMap<>();

        @Override
        public Object get(String key) {
            return map.get(key);
        }

        /** A null value removes the key. */
        @Override
        public void put(String key, Object value) {
            if (value == null) {
                map.remove(key);
            } else {
                map.put(key, value);
            }
        }

        @Override
        public void remove(String key) {
            map.remove(key);
        }

        @Override
        public void clear() {
            map.clear();
        }

        @Override
        public long getPersistentSize() {
            return map.size();
        }

        @Override
        public List<Object> getValues() {
            return new ArrayList<>(map.values());
        }
    }
}
