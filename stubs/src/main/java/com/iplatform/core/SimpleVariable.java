// Stand-in for the host framework's plain variable: a name and a value.
package com.iplatform.core;

import com.walker.infrastructure.arguments.Variable;

public class SimpleVariable implements Variable {

    private final String name;
    private final Object value;

    public SimpleVariable(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
