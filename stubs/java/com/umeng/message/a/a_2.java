// Stand-in for the Umeng push SDK (not served): the push message (UMessage, obfuscated name the app
// uses), read from the message JSON {"msg_id", "display_type", "body": {...}, "extra": {...}}.
package com.umeng.message.a;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class a_2 {
    /** msg_id */
    public String a;
    /** display_type: "notification", or "custom" for a message without a notification */
    public String b;
    /** body.after_open: what a tap on the notification does ("go_custom", "go_activity", ...) */
    public String c;
    /** body.ticker */
    public String d;
    /** body.title */
    public String e;
    /** body.text */
    public String f;
    /** body.custom */
    public String l;
    /** body.url */
    public String m;
    /** body.builder_id */
    public int r;
    /** extra */
    public Map<String, String> s = new HashMap<>();

    private final JSONObject raw;

    public a_2(JSONObject json) {
        raw = json;
        a = json.optString("msg_id");
        b = json.optString("display_type");
        JSONObject body = json.optJSONObject("body");
        if (body == null) body = new JSONObject();
        c = body.optString("after_open");
        d = body.optString("ticker");
        e = body.optString("title");
        f = body.optString("text");
        l = body.optString("custom");
        m = body.optString("url");
        r = body.optInt("builder_id");
        JSONObject extra = json.optJSONObject("extra");
        if (extra != null) {
            for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                String key = keys.next();
                s.put(key, extra.optString(key));
            }
        }
    }

    /** The message JSON as received. */
    public JSONObject a() {
        return raw;
    }
}
