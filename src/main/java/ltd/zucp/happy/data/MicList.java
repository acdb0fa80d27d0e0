/*
 * Wraps a list of Mic entries with two integer fields, gzip and timestamp, all filled by Gson from
 * matching JSON keys; mic_list stays null when its key is absent.
 */
package ltd.zucp.happy.data;

import java.util.List;

/**
 * 房间麦位列表数据bean
 */
public class MicList {
    private int gzip;
    private int timestamp;
    private List<Mic> mic_list;

    public int getGzip() {
        return gzip;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public List<Mic> getMic_list() {
        return mic_list;
    }

    public void setGzip(int gzip) {
        this.gzip = gzip;
    }

    public void setMic_list(List<Mic> mic_list) {
        this.mic_list = mic_list;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
