// Stand-in for the host framework's Redis cache provider: with useRedis its Cache is one Redis hash
// named after the provider, values as JSON (a String stored as is); otherwise in memory.
package com.walker.support.redis.cache;

import com.walker.cache.AbstractCacheProvider;
import com.walker.cache.Cache;
import com.walker.infrastructure.utils.JsonUtils;
import com.walker.support.redis.RedisHelper;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.data.redis.core.StringRedisTemplate;

import java.util.ArrayList;
import java.util.List;

public abstract class RedisCacheProvider<T> extends AbstractCacheProvider<T> {

    private RedisHelper redisHelper;
    private boolean useRedis;

    public void setRedisHelper(RedisHelper redisHelper) {
        this.redisHelper = redisHelper;
    }

    public void setUseRedis(boolean useRedis) {
        this.useRedis = useRedis;
    }

    public boolean isUseRedis() {
        return useRedis;
    }

    /** Kept for the callers; loading is never paged here. */
    public void setLoadPage(boolean loadPage) {
    }

    @Override
    protected Cache createCache() {
        return useRedis ? new RedisHashCache(getProviderName(), redisTemplate()) : super.createCache();
    }

    @Override
    protected int loadDataToCache(Cache cache) {
        return 0;
    }

    StringRedisTemplate redisTemplate() {
        if (redisHelper == null) {
            throw new IllegalStateException("RedisHelper not set on " + getClass().getSimpleName());
        }
        return redisHelper.getRedisTemplate();
    }

    private static class RedisHashCache implements Cache {

        private final String name;
        private final StringRedisTemplate template;
        private final HashOperations<String, String, String> hash;

        RedisHashCache(String name, StringRedisTemplate template) {
            this.name = name;
            this.template = template;
            this.hash = template.opsForHash();
        }

        @Override
        public Object get(String key) {
            return hash.get(name, key);
        }

        /** A String is stored as is, anything else as JSON; null removes the field. */
        @Override
        public void put(String key, Object value) {
            if (value == null) {
                hash.delete(name, key);
            } else {
                hash.put(name, key, value instanceof String s ? s : JsonUtils.objectToJsonString(value));
            }
        }

        @Override
        public void remove(String key) {
            hash.delete(name, key);
        }

        @Override
        public void clear() {
            template.delete(name);
        }

        @Override
        public long getPersistentSize() {
            Long size = hash.size(name);
            return size == null ? 0 : size;
        }

        @Override
        public List<Object> getValues() {
            List<String> values = hash.values(name);
            return values == null ? new ArrayList<>() : new ArrayList<>(values);
        }
    }
}
