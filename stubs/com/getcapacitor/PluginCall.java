// Stand-in for Capacitor's PluginCall: a call from the web side and its answer.
package com.getcapacitor;

public class PluginCall {

    public JSObject data;
    public String errorMessage;

    public void resolve(JSObject data) {
        this.data = data;
    }

    public void reject(String message) {
        errorMessage = message;
    }

    /**
     * The exception is dropped here, while Capacitor passes it on with the rejection.
     */
    public void reject(String message, Exception e) {
        errorMessage = message;
    }
}
