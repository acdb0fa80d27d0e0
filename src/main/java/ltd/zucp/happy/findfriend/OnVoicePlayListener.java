/*
 * Notified when a voice item's play state flips, with that item's adapter position.
 */
package ltd.zucp.happy.findfriend;

public interface OnVoicePlayListener {
    void onPlayStateChanged(boolean playing, int position);
}
