// Stand-in for the host framework's Redis list cache provider: each keyed list is one Redis list
// "<providerName>:<key>" of JSON elements, optionally with an expiry.
package com.walker.support.redis.cache;

import com.walker.infrastructure.utils.JsonUtils;
import org.springframework.data.redis.core.StringRedisTemplate;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public abstract class RedisListCacheProvider<T> extends RedisCacheProvider<T> {

    private boolean supportExpiredCache;

    public void setSupportExpiredCache(boolean supportExpiredCache) {
        this.supportExpiredCache = supportExpiredCache;
    }

    /** Replaces the list; an empty list leaves no key. */
    @Override
    public void putCacheList(String key, List<T> list) {
        StringRedisTemplate template = redisTemplate();
        String listKey = listKey(key);
        template.delete(listKey);
        if (list != null && !list.isEmpty()) {
            List<String> values = new ArrayList<>(list.size());
            for (T data : list) {
                values.add(JsonUtils.objectToJsonString(data));
            }
            template.opsForList().rightPushAll(listKey, values);
        }
    }

    @Override
    public void putCacheList(String key, List<T> list, long expiredSeconds) {
        putCacheList(key, list);
        if (supportExpiredCache && expiredSeconds > 0) {
            redisTemplate().expire(listKey(key), Duration.ofSeconds(expiredSeconds));
        }
    }

    @Override
    public void putCacheListAppend(String key, T data) {
        redisTemplate().opsForList().rightPush(listKey(key), JsonUtils.objectToJsonString(data));
    }

    /** Null when the key does not exist (Redis keeps no empty list). */
    @Override
    @SuppressWarnings("unchecked")
    public List<T> getCacheList(String key) {
        List<String> values = redisTemplate().opsForList().range(listKey(key), 0, -1);
        if (values == null || values.isEmpty()) {
            return null;
        }
        List<T> result = new ArrayList<>(values.size());
        for (String json : values) {
            result.add((T) JsonUtils.jsonStringToObject(json, getProviderType()));
        }
        return result;
    }

    @Override
    public void removeCacheList(String key, T data) {
        redisTemplate().opsForList().remove(listKey(key), 0, JsonUtils.objectToJsonString(data));
    }

    @Override
    public void removeCacheList(String key) {
        redisTemplate().delete(listKey(key));
    }

    private String listKey(String key) {
        return getProviderName() + ":" + key;
    }
}
