// Stand-in for Capacitor's BridgeActivity: creates and loads the plugins, with no WebView.
package com.getcapacitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.HashMap;
import java.util.Map;

public class BridgeActivity extends Activity {

    private final Map<String, Plugin> plugins = new HashMap<>();

    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        try {
            plugins.put(pluginClass.getAnnotation(CapacitorPlugin.class).name(),
                    pluginClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (Plugin plugin : plugins.values()) {
            plugin.activity = this;
            plugin.load();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (Plugin plugin : plugins.values()) plugin.handleOnNewIntent(intent);
    }

    // The web side finds a plugin by its name, to call its @PluginMethod methods and listen to it.
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }
}
