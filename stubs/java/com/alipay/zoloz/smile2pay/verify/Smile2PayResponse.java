// Stand-in for the Alipay face-pay SDK's scan result (com.alipay.zoloz.smile2pay.verify.Smile2PayResponse).
package com.alipay.zoloz.smile2pay.verify;

/**
 * Holds the sub-code and face token given when it is built, unchanged.
 */
public class Smile2PayResponse {
    private final String subCode;
    private final String faceToken;

    public Smile2PayResponse(String subCode, String faceToken) {
        this.subCode = subCode;
        this.faceToken = faceToken;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getFaceToken() {
        return faceToken;
    }

    @Override
    public String toString() {
        return "Smile2PayResponse{subCode=" + subCode + ", faceToken=" + faceToken + "}";
    }
}
