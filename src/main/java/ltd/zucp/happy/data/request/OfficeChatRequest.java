/*
 * Reads the sid from preferences under OFFICE_CHAT_SID when the request is constructed, not when
 * it is sent.
 */
package ltd.zucp.happy.data.request;

import ltd.zucp.happy.utils.PreferenceStore;

public class OfficeChatRequest {
    private long sid;

    public OfficeChatRequest() {
        sid = PreferenceStore.getInstance().getLong("OFFICE_CHAT_SID");
    }
}
