// Stand-in for the host framework's key-value pair (JSON {"key": ..., "value": ...}).
package com.walker.infrastructure.utils;

public class KeyValue {

    private final String key;
    private final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
