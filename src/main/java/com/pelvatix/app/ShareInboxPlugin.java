package com.pelvatix.app;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.util.Base64;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Receives images shared into the app from other apps.
 *
 * Flow:
 *  - On load (cold start) and on a new intent (warm re-share), an
 *    ACTION_SEND intent with an "image/*" type has its image Uri buffered
 *    and the WebView is notified ("shareReceived"). This can fire before
 *    the web app has registered its listener, so the web side should also
 *    call getPendingImage.
 *  - getPendingImage() reads the buffered Uri's bytes and hands the JS
 *    side a base64 string + mime type. Reading clears the buffer, so the
 *    image is only handed over once.
 */
@CapacitorPlugin(name = "ShareInbox")
public class ShareInboxPlugin extends Plugin {

    private Uri pendingImage;

    @Override
    public void load() {
        // Cold start: the share intent is already on the launching activity.
        captureIntent(getActivity() != null ? getActivity().getIntent() : null);
    }

    @Override
    protected void handleOnNewIntent(Intent intent) {
        // Warm start: a new intent delivered to the running activity.
        captureIntent(intent);
    }

    private void captureIntent(Intent intent) {
        if (intent == null) return;
        if (!Intent.ACTION_SEND.equals(intent.getAction())) return;

        String type = intent.getType();
        if (type == null || !type.startsWith("image/")) return; // only images

        // EXTRA_STREAM carries a content:// Uri to the shared image.
        Uri uri = null;
        try {
            // Any exception while unparcelling the extra is treated the same as a missing image.
            uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        } catch (Exception ignored) {}
        if (uri == null) return;
        if (!isSharedContentUri(uri)) return;

        // A newer share replaces one that getPendingImage has not yet read.
        pendingImage = uri;

        JSObject data = new JSObject();
        data.put("mimeType", type);
        notifyListeners("shareReceived", data);
    }

    /**
     * Accepts only content:// Uris whose provider does not belong to this app.
     */
    private boolean isSharedContentUri(Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return false;
        String authority = uri.getAuthority();
        if (authority == null) return false;
        ProviderInfo info = getContext().getPackageManager().resolveContentProvider(authority, 0);
        // An authority that resolves to no provider is still accepted; only Uris served by this
        // app's own provider are refused.
        return info == null || !getContext().getPackageName().equals(info.packageName);
    }

    /**
     * Returns the shared image as base64 (+ mime type), or an empty result
     * if nothing is pending. The bytes are read through
     * ContentResolver.openInputStream.
     */
    @PluginMethod
    public void getPendingImage(PluginCall call) {
        JSObject result = new JSObject();
        Uri uri = pendingImage;
        // Clearing before the read means a failed read still drops the image, and a second call
        // gets an empty result.
        pendingImage = null;

        // With nothing pending, the call resolves with an empty object rather than rejecting.
        if (uri == null) {
            call.resolve(result);
            return;
        }

        try {
            ContentResolver cr = getContext().getContentResolver();
            String mime = cr.getType(uri);
            InputStream in = cr.openInputStream(uri);
            if (in == null) {
                call.reject("Could not open the shared image.");
                return;
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            try {
                while ((n = in.read(chunk)) != -1) buf.write(chunk, 0, n);
            } finally {
                in.close();
            }

            // NO_WRAP keeps the base64 on one line, with no line breaks inserted.
            result.put("base64", Base64.encodeToString(buf.toByteArray(), Base64.NO_WRAP));
            // Falls back to image/jpeg when the resolver reports no type; the intent's type sent
            // with shareReceived is not reused here.
            result.put("mimeType", mime != null ? mime : "image/jpeg");
            call.resolve(result);
        } catch (Exception e) {
            call.reject("Could not read the shared image.", e);
        }
    }
}
