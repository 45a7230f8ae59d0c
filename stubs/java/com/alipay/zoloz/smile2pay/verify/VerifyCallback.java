// Stand-in for the Alipay face-pay SDK's scan result listener (com.alipay.zoloz.smile2pay.verify.VerifyCallback).
package com.alipay.zoloz.smile2pay.verify;

public abstract class VerifyCallback {
    public abstract void onResponse(Smile2PayResponse response);
}
