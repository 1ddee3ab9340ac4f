// Stand-in for the host framework's base of cache configuration classes; empty here.
package com.iplatform.base.config;

public class CacheConfiguration {
}
