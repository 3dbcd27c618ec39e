/*
 * Runs the app under Robolectric on the real files named in the share system property and prints
 * what the plugin hands over for each one. Each file is registered as a content URI backed by its
 * stream and then shared: the first starts the activity, and later ones arrive through newIntent.
 * A shareReceived listener prints the events, and getPendingImage output is printed per name.
 */
package com.pelvatix.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.io.FileInputStream;
import java.net.URLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: see README. */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    private static Intent share(String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(Uri.parse("content://sharer/" + name), new FileInputStream(name));
        // The MIME type is guessed from the file name's extension, so a name with no known
        // extension gives a null type.
        return ShareInboxPluginTest.share(URLConnection.guessContentTypeFromName(name), "content://sharer/" + name);
    }

    @Test
    public void run() throws Exception {
        // The property holds comma-separated file paths; if it is absent, getProperty gives null
        // and split throws.
        String[] names = System.getProperty("share").split(",");
        var app = Robolectric.buildActivity(MainActivity.class, share(names[0])).setup();
        app.get().getPlugin("ShareInbox").addListener("shareReceived", new PluginCall() {
            @Override
            public void resolve(JSObject data) {
                System.out.println("shareReceived: " + data);
            }
        });
        for (int i = 0; i < names.length; i++) {
            if (i > 0) app.newIntent(share(names[i]));
            System.out.println(names[i] + ": " + ShareInboxPluginTest.getPendingImage(app));
        }
    }
}
