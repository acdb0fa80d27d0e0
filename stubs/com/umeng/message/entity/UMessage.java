// Stands in for the Umeng push SDK (com.umeng.message), which can't run here: the message the
// app reads the title and the extra key/value pairs from.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String title;
    public Map<String, String> extra = new HashMap<>();

    public UMessage(JSONObject json) throws JSONException {
        title = json.optString("title", null);
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.getString(key));
            }
        }
    }

    @Override
    public String toString() {
        return "UMessage{title=" + title + ", extra=" + extra + "}";
    }
}
