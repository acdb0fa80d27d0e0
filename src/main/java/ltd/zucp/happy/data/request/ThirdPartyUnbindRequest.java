/*
 * Holds one source string, set only by the constructor; it has no accessors.
 */
package ltd.zucp.happy.data.request;

public class ThirdPartyUnbindRequest {

    private String source;

    public ThirdPartyUnbindRequest(String source) {
        this.source = source;
    }

}
