// Stand-in for the Umeng push SDK (not served): the push message, read from the message JSON
// {"msg_id", "display_type", "body": {...}, "extra": {...}}.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String msg_id;
    /** display_type: "notification", or "custom" for a message without a notification */
    public String display_type;
    /** body.after_open: what a tap on the notification does ("go_custom", "go_activity", ...) */
    public String after_open;
    /** body.ticker */
    public String ticker;
    /** body.title */
    public String title;
    /** body.text */
    public String text;
    /** body.custom */
    public String custom;
    /** body.url */
    public String url;
    /** body.builder_id */
    public int builder_id;
    public Map<String, String> extra = new HashMap<>();

    private final JSONObject raw;

    public UMessage(JSONObject json) {
        raw = json;
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        JSONObject body = json.optJSONObject("body");
        if (body == null) body = new JSONObject();
        after_open = body.optString("after_open");
        ticker = body.optString("ticker");
        title = body.optString("title");
        text = body.optString("text");
        custom = body.optString("custom");
        url = body.optString("url");
        builder_id = body.optInt("builder_id");
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }

    /** The message JSON as received. */
    public JSONObject getRaw() {
        return raw;
    }
}
