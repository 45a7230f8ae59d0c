// Stand-in for the serial-port helper library (com.bjw.utils.SerialHelper), which no registry serves. No port
// is opened: once open, the scale on it sends the weight set on standin.ScalePlate as "\n\r" and six ASCII
// characters (e.g. 01.234 for 1.234 kg), at once and at each change.
package com.bjw.utils;

import com.bjw.bean.ComBean;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import standin.ScalePlate;

public abstract class SerialHelper {
    private final Runnable reader = () -> onDataReceived(new ComBean(
            ("\n\r" + String.format(Locale.ROOT, "%06.3f", ScalePlate.kg())).getBytes(StandardCharsets.US_ASCII)));

    public SerialHelper(String port, int baudRate) {
    }

    protected abstract void onDataReceived(ComBean comBean);

    public void open() throws IOException {
        ScalePlate.on(reader);
    }

    public void startSend() {
    }

    public void stopSend() {
    }

    public void close() {
        ScalePlate.off(reader);
    }
}
