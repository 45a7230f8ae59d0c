// Stand-in for the Mettler Toledo scale SDK's data kinds (com.mt.rt.aoapi.DataType).
package com.mt.rt.aoapi;

public enum DataType {
    PLUET
}
