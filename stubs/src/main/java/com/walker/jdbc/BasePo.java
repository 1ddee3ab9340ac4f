// Stand-in for the host framework's base PO class: extra named values that a PO carries
// beside its columns and that show as top-level JSON properties.
package com.walker.jdbc;

import com.fasterxml.jackson.annotation.JsonAnyGetter;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BasePo implements Serializable {

    private Map<String, Object> parameters;

    public void setParameterString(String name, String value) {
        if (parameters == null) {
            parameters = new LinkedHashMap<>(4);
        }
        parameters.put(name, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getParameters() {
        return parameters;
    }
}
