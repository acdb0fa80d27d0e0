/*
 * Callback that reports progress as a percent plus written and total counts.
 */
package ltd.zucp.happy.message.chat.audio;

public interface ProgressListener {
    public void onProgress(final int percent, final long written, final long total);
}
