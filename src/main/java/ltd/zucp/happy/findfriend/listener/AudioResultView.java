/*
 * Activity-backed view for the audio result screen: it receives a result with its progress, a list
 * of text responses, and a signal that a refresh has ended.
 */
package ltd.zucp.happy.findfriend.listener;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.AudioResultResponse;
import ltd.zucp.happy.data.response.AudioTextListResponse;

public interface AudioResultView extends ActivityProvider {
    void onAudioResult(int progress, AudioResultResponse response);
    void onAudioTextList(List<AudioTextListResponse> rsp);
    void onRefreshDone();
}
