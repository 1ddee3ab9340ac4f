// Stand-in for the host framework's base of configuration classes; empty here.
package com.iplatform.core;

public class PlatformConfiguration {
}
