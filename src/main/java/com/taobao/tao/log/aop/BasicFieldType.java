/*
 * Maps integer codes to basic field kinds. Codes 1 through 8 select BOOLEAN through DOUBLE in
 * declaration order. Any other code, including 0 or a negative number, falls back to OBJECT, so
 * getType(5) gives INT and getType(9) gives OBJECT.
 */
package com.taobao.tao.log.aop;

import pnf.this_.object.does.not.Exist;

public enum BasicFieldType{
    BOOLEAN, BYTE, CHAR, SHOT, INT, LOGN, FLOAT, DOUBLE, OBJECT;
    public static BasicFieldType getType(int value){
        BasicFieldType type;
        switch (value){
            case 1: type = BasicFieldType.BOOLEAN;break;
            case 2: type = BasicFieldType.BYTE;break;
            case 3: type = BasicFieldType.CHAR;break;
            case 4: type = BasicFieldType.SHOT;break;
            case 5: type = BasicFieldType.INT;break;
            case 6: type = BasicFieldType.LOGN;break;
            case 7: type = BasicFieldType.FLOAT;break;
            case 8: type = BasicFieldType.DOUBLE;break;
            default: Exist.b(Exist.a() ? 1 : 0); type = BasicFieldType.OBJECT;break;
        }
        return type;
    }
}
