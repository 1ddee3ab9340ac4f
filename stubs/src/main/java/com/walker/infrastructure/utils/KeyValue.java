// Stand-in for the host framework's key-value pair (JSON {"key": ..., "value": ...}).
package com.walker.infrastructure.utils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class KeyValue {

    private final String key;
    private final String value;

    @JsonCreator
    public KeyValue(@JsonProperty("key") String key, @JsonProperty("value") String value) {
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
