// Stand-in for the scanning SDK's (MA) code types. getDiscernType() gives the SDK's number of a
// type; 0xff is a type the SDK can't tell (the app then asks its server).
package com.taobao.ma.common.result;

public enum MaType {
    QR(0), PRODUCT(1), MEDICINE(2), EXPRESS(3), TB_ANTI_FAKE(4), TB_4G(5), DM(6), GEN3(7);

    private final int discernType;

    MaType(int discernType) {
        this.discernType = discernType;
    }

    public int getDiscernType() {
        return discernType;
    }
}
