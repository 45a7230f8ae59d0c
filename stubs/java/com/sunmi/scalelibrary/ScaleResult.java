// Stand-in for the Sunmi scale SDK's weight listener (com.sunmi.scalelibrary.ScaleResult).
package com.sunmi.scalelibrary;

public abstract class ScaleResult {
    /** net and tare in grams */
    public abstract void getResult(int net, int tare, boolean stable);

    public abstract void getStatus(boolean isLightWeight, boolean overLoad, boolean isClearZeroOut, boolean outOfRange);
}
