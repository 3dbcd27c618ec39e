/*
 * Tests, under Robolectric, what the share plugin yields for ACTION_SEND intents at launch or
 * through newIntent, as seen through getPendingImage and the shareReceived event. The share method
 * builds an intent with an EXTRA_STREAM URI. The served method registers a content URI with the
 * shadow resolver whose stream holds the given text, so the text doubles as the URI's path.
 */
package com.pelvatix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.getcapacitor.PluginCall;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShareInboxPluginTest {

    static Intent share(String type, String uri) {
        return new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
    }

    private static String served(String bytes) {
        String uri = "content://other.gallery/" + bytes;
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(Uri.parse(uri), new ByteArrayInputStream(bytes.getBytes()));
        return uri;
    }

    static String getPendingImage(ActivityController<MainActivity> app) {
        PluginCall call = new PluginCall();
        ((ShareInboxPlugin) app.get().getPlugin("ShareInbox")).getPendingImage(call);
        // A fresh call starts with both fields null, so this gives the resolved JSON, else the
        // reject message, else null.
        return call.data != null ? call.data.toString() : call.errorMessage;
    }

    @Test
    public void coldShareIsHandedOverOnceAndAnUnreadableOneIsDropped() {
        var app = Robolectric.buildActivity(MainActivity.class, share("image/png", served("abc"))).setup();
        // The stream bytes abc come back base64-encoded as YWJj, and the test expects image/jpeg
        // even though image/png was shared.
        assertEquals("{\"base64\":\"YWJj\",\"mimeType\":\"image\\/jpeg\"}", getPendingImage(app));
        // A second read finds nothing, so a launch share is handed over only once.
        assertEquals("{}", getPendingImage(app));
        // This URI was never registered with the shadow resolver, so reading it fails.
        app.newIntent(share("image/png", "content://other.gallery/x"));
        assertEquals("Could not read the shared image.", getPendingImage(app));
        assertEquals("{}", getPendingImage(app));
    }

    @Test
    public void warmSharesNotifyAndReplaceUnreadOnesOtherSharesAreIgnored() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addProviderIfNotPresent(new ComponentName("com.pelvatix.app", "Files")).authority = "own.files";
        var app = Robolectric.buildActivity(MainActivity.class).setup();
        PluginCall listener = new PluginCall();
        app.get().getPlugin("ShareInbox").addListener("shareReceived", listener);
        app.newIntent(share("text/plain", served("a")));
        app.newIntent(share("image/png", "file:///sdcard/a.png"));
        app.newIntent(share("image/png", "content://own.files/a.png"));
        // A text share, a file URI and a URI from the app's own provider give no event and leave
        // nothing pending.
        assertNull(listener.data);
        assertEquals("{}", getPendingImage(app));
        app.newIntent(share("image/png", served("a")));
        assertEquals("image/png", listener.data.optString("mimeType"));
        app.newIntent(share("image/gif", served("b")));
        // The second unread share replaced the first, so the bytes b come back as Yg==.
        assertEquals("{\"base64\":\"Yg==\",\"mimeType\":\"image\\/jpeg\"}", getPendingImage(app));
    }

    @Test
    public void manifestRoutesOnlyImageSharesToMainActivity() {
        var pm = RuntimeEnvironment.getApplication().getPackageManager();
        assertEquals(MainActivity.class.getName(),
                pm.resolveActivity(new Intent(Intent.ACTION_SEND).setType("image/png"), 0).activityInfo.name);
        assertNull(pm.resolveActivity(new Intent(Intent.ACTION_SEND).setType("text/plain"), 0));
    }
}
