// Stand-in for the Sunmi scale SDK (com.sunmi.scalelibrary.ScaleManager), which no registry serves. The scale
// service is always there; the weight is the one set on standin.ScalePlate (grams to the listener).
package com.sunmi.scalelibrary;

import android.content.Context;
import standin.ScalePlate;

public class ScaleManager {
    private static ScaleManager instance;
    private Runnable reader;

    public static synchronized ScaleManager getInstance(Context context) {
        if (instance == null) instance = new ScaleManager();
        return instance;
    }

    public void connectService(ScaleServiceConnection connection) {
        connection.onServiceConnected();
    }

    public void getData(ScaleResult result) {
        cancelGetData();
        reader = () -> result.getResult((int) Math.round(ScalePlate.kg() * 1000), 0, true);
        ScalePlate.on(reader);
    }

    public void cancelGetData() {
        if (reader != null) ScalePlate.off(reader);
        reader = null;
    }

    public void reqWeightOutput() {
        if (reader != null) reader.run();
    }

    public void zero() {
    }

    public void tare() {
    }

    public void onDestroy() {
        cancelGetData();
    }

    public interface ScaleServiceConnection {
        void onServiceConnected();

        void onServiceDisconnect();
    }
}
