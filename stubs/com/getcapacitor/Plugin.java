// Stand-in for Capacitor's Plugin: the base of each plugin.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Plugin {

    Activity activity;
    private final Map<String, List<PluginCall>> listeners = new HashMap<>();

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public void load() {}

    protected void handleOnNewIntent(Intent intent) {}

    /**
     * Here the event name is an argument, while Capacitor's addListener reads it from the call.
     */
    public void addListener(String eventName, PluginCall listener) {
        listeners.computeIfAbsent(eventName, k -> new ArrayList<>()).add(listener);
    }

    protected void notifyListeners(String eventName, JSObject data) {
        for (PluginCall listener : listeners.getOrDefault(eventName, List.of())) listener.resolve(data);
    }
}
