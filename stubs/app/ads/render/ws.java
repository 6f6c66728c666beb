// Stand-in (R8 name) for an ads SDK JSON reader: b(json) makes a value from JSON.
package app.ads.render;

import org.json.JSONObject;

public interface ws {
    Object b(JSONObject json);
}
