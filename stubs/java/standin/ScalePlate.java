// Stand-in helper shared by the scale SDK stand-ins (Sunmi, Wintec, Aclas USB, bjw serial port): not part of
// any SDK. It is the weight on the plate, in kg, that a test or a try sets with put() or with the system
// property standin.scale.kg; every open scale reports it at once and again whenever it changes.
package standin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScalePlate {
    private static final List<Runnable> readers = new CopyOnWriteArrayList<>();

    public static double kg() {
        return Double.parseDouble(System.getProperty("standin.scale.kg", "0"));
    }

    public static void put(double kg) {
        System.setProperty("standin.scale.kg", Double.toString(kg));
        for (Runnable r : readers) r.run();
    }

    /** Reports the weight to reader now and after each put(), until off(reader). */
    public static void on(Runnable reader) {
        readers.add(reader);
        reader.run();
    }

    public static void off(Runnable reader) {
        readers.remove(reader);
    }
}
