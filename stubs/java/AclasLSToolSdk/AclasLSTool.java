// Stand-in for the Aclas label-scale PLU tool SDK (AclasLSToolSdk.AclasLSTool), which no registry serves. The
// scale at the given address takes every PLU sent to it; they stay in SENT, so a test or a try reads them back.
package AclasLSToolSdk;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AclasLSTool {
    public static final List<St_Plu_Data> SENT = new ArrayList<>();
    private AclasLsToolListener listener;

    public void Init(String ip, AclasLsToolListener listener) {
        this.listener = listener;
        listener.onInit(true, ip);
    }

    public void sendPluArray(ArrayList<St_Plu_Data> plu) {
        SENT.addAll(plu);
        if (listener != null) listener.onSendData(true, true, plu.size() + " PLU");
    }

    public class St_Plu_Data {
        public int iPluNo;
        public Date dateProduced;
        public float dPkgWeight;
        public float dPrice;
        public int iPluCode;
        public String strName;
        public byte ucDepart, ucFreshnessDateFrom, ucLabelNo, ucPackageDateFrom, ucPkgRange, ucPkgType,
                ucProducedDateRule, ucUnit, ucValidDateFrom;
    }

    public static class St_HotKey {
    }

    public interface AclasLsToolListener {
        void onError(String info);

        void onRecvPluData(St_Plu_Data pluData, int index);

        void onRecvHotKeyData(ArrayList<St_HotKey> hotKeys);

        void onSendHotKey(boolean success, String info);

        void onInit(boolean flag, String info);

        void onSendData(boolean flag, boolean finished, String info);
    }
}
