// Stand-in for the host framework's named variable (used for push template variables).
package com.walker.infrastructure.arguments;

public interface Variable {

    String getName();

    Object getValue();
}
