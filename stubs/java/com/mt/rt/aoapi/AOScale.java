// Stand-in for the Mettler Toledo scale SDK (com.mt.rt.aoapi.AOScale), which no registry serves. The scales
// take the data written to them (kept in WRITTEN, to be read back) and answer code 6, "sent".
package com.mt.rt.aoapi;

import android.util.Pair;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class AOScale {
    public static final List<JSONObject> WRITTEN = new ArrayList<>();
    private final Callback callback;

    public AOScale(Callback callback) {
        this.callback = callback;
    }

    public void write(List<Pair<String, Integer>> hosts, DataType type, JSONObject data) {
        WRITTEN.add(data);
        callback.onResult(6, hosts + " " + type);
    }

    public void cleanup() {
    }

    public interface Callback {
        void onResult(int code, String msg);
    }
}
