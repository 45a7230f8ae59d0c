// Stand-in for the Wintec scale SDK's weight listener (cn.wintec.aidl.ScaleListener).
package cn.wintec.aidl;

public interface ScaleListener {
    void onWeightResult(double result, double tare, boolean isStable, int state, boolean isOrigin, boolean isTare);

    abstract class Stub implements ScaleListener {
    }
}
