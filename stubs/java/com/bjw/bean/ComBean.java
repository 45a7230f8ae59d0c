// Stand-in for the serial-port helper library's received frame (com.bjw.bean.ComBean).
package com.bjw.bean;

public class ComBean {
    public byte[] bRec;

    public ComBean(byte[] bRec) {
        this.bRec = bRec;
    }
}
