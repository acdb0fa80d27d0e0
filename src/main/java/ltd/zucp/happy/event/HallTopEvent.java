/*
 * Wraps a hall-top message response in a public, reassignable field and has no post helper.
 */
package ltd.zucp.happy.event;

import ltd.zucp.happy.data.response.HallTopMessageResponse;

public class HallTopEvent {

    public HallTopMessageResponse response;

    public HallTopEvent(HallTopMessageResponse response) {
        this.response = response;
    }
}
