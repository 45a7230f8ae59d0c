// Stand-in for the Alipay face-pay SDK (com.alipay.zoloz.smile2pay.Zoloz), which no registry serves. The meta
// info is the given map as JSON; a face scan answers at once with the sub-code of the system property
// standin.zoloz.subCode (OK_SUCCESS unless a test or a try chooses another) and a face token made from the zimId.
package com.alipay.zoloz.smile2pay;

import android.content.Context;
import com.alipay.zoloz.smile2pay.verify.Smile2PayResponse;
import com.alipay.zoloz.smile2pay.verify.VerifyCallback;
import java.util.Map;
import org.json.JSONObject;

public class Zoloz {
    private static Zoloz instance;

    public static synchronized Zoloz getInstance(Context context) {
        if (instance == null) instance = new Zoloz();
        return instance;
    }

    public void getMetaInfo(Map<String, Object> info, MetaInfoCallback callback) {
        callback.onMetaInfo(new JSONObject(info).toString(), null);
    }

    public void verify(String zimId, Map<String, Object> clientMetaInfo, VerifyCallback callback) {
        callback.onResponse(new Smile2PayResponse(System.getProperty("standin.zoloz.subCode", "OK_SUCCESS"), "ft" + zimId));
    }

    public void release() {
    }

    public interface MetaInfoCallback {
        void onMetaInfo(String metaInfo, Map<String, Object> extInfo);
    }
}
