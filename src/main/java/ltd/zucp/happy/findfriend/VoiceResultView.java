/*
 * View contract for the voice result screen; it only provides the activity.
 */
package ltd.zucp.happy.findfriend;

import ltd.zucp.happy.base.ActivityProvider;

public interface VoiceResultView extends ActivityProvider {
}
