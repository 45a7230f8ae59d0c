// Stand-in for the serial-port helper library's hex helper (com.bjw.utils.FuncUtil).
package com.bjw.utils;

public class FuncUtil {
    public static String ByteArrToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
