// Stand-in (R8 name) for an ads SDK JSON writer: f_5(value) gives a value's JSON.
package app.ads.render;

import org.json.JSONObject;

public interface xs {
    JSONObject f_5(Object value);
}
