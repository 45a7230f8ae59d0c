// Stand-in for the Wintec scale SDK's zero/tare listener (cn.wintec.aidl.ScaleInstructionListener).
package cn.wintec.aidl;

public interface ScaleInstructionListener {
    void onResult(int result);

    abstract class Stub implements ScaleInstructionListener {
    }
}
