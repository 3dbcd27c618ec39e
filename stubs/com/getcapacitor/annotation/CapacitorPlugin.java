// Stand-in for Capacitor's CapacitorPlugin: names a plugin for the web side.
package com.getcapacitor.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CapacitorPlugin {
    /**
     * Capacitor's annotation also has permissions and requestCodes.
     */
    String name();
}
