// Stand-in for the Wintec scale service (cn.wintec.aidl.ScaleService): reports the weight set on
// standin.ScalePlate, in kg, while open; zero and tare answer 0 (done).
package cn.wintec.aidl;

import android.os.IBinder;
import standin.ScalePlate;

public class ScaleService {
    private Runnable reader;

    public int SCL_Open(String ttsPath, ScaleListener listener) {
        SCL_Close();
        reader = () -> listener.onWeightResult(ScalePlate.kg(), 0.0, true, 0, false, false);
        ScalePlate.on(reader);
        return 0;
    }

    public int SCL_Close() {
        if (reader != null) ScalePlate.off(reader);
        reader = null;
        return 0;
    }

    public int SCL_send_zero(ScaleInstructionListener listener) {
        listener.onResult(0);
        return 0;
    }

    public int SCL_send_tare(ScaleInstructionListener listener) {
        listener.onResult(0);
        return 0;
    }

    public abstract static class Stub {
        public static ScaleService asInterface(IBinder binder) {
            return new ScaleService();
        }
    }
}
