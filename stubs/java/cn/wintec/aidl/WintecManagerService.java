// Stand-in for the Wintec system service interface (cn.wintec.aidl, AIDL of package cn.wintec.sdk), which no
// registry serves. Whatever binder the bound service hands over, the stand-in service answers.
package cn.wintec.aidl;

import android.os.Binder;
import android.os.IBinder;

public interface WintecManagerService {
    IBinder getScaleService();

    abstract class Stub {
        public static WintecManagerService asInterface(IBinder binder) {
            return Binder::new;
        }
    }
}
