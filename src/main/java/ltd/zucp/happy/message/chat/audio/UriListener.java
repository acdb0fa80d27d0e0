/*
 * Callback for three outcomes of a Uri: ready, failed or cleared.
 */
package ltd.zucp.happy.message.chat.audio;

import android.net.Uri;

public interface UriListener {
    public void onUriReady(Uri uri);
    public void onUriFailed(Uri uri);
    public void onUriCleared(Uri uri);
}
