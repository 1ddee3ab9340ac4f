// Stand-in for the host framework's unchecked platform exception.
package com.iplatform.base;

public class PlatformRuntimeException extends RuntimeException {

    public PlatformRuntimeException(String message) {
        super(message);
    }

    public PlatformRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
