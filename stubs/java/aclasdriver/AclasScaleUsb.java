// Stand-in for the Aclas USB scale driver (aclasdriver.AclasScaleUsb), which no registry serves. One scale is
// found; once opened it reports the weight set on standin.ScalePlate, in kg.
package aclasdriver;

import android.content.Context;
import standin.ScalePlate;

public class AclasScaleUsb {
    private final AclasScaleUsbListener listener;
    private Runnable reader;

    public AclasScaleUsb(Context context, AclasScaleUsbListener listener) {
        this.listener = listener;
    }

    public void AclasScan() {
        listener.OnReturnInfo(RTNCODE.RTNCODE_DEVICENUM, "1");
    }

    public void AclasOpen(int index) {
        AclasClose();
        reader = () -> {
            String text = String.valueOf((float) ScalePlate.kg());
            listener.OnRcvWeight(RTNCODE.RTNCODE_GETDATESUCCESS, (float) ScalePlate.kg(), true, text, text.length());
        };
        ScalePlate.on(reader);
    }

    public void AclasClose() {
        if (reader != null) ScalePlate.off(reader);
        reader = null;
    }

    public void AclasZero() {
    }

    public void AclasTare() {
    }

    public enum RTNCODE {
        RTNCODE_GETDATESUCCESS, RTNCODE_DEVICENUM
    }

    public interface AclasScaleUsbListener {
        void OnRcvWeight(RTNCODE code, float weight, boolean stable, String hex, int bytes);

        void OnReturnInfo(RTNCODE code, String info);
    }
}
