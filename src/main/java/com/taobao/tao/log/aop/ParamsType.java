package com.taobao.tao.log.aop;

/**
 * 参数的具体类型：基本类型 对象类型 数组类型 集合类型，numbered from 1 in that order as the
 * command's paramType gives it; any other number is an object, as in BasicFieldType.
 */
public enum ParamsType {
    BASICTYPE, OBJECTTYPE, ARRAYTYPE, COLLECTIONTYPE;

    public static ParamsType getParamsType(int value) {
        switch (value) {
            case 1: return BASICTYPE;
            case 3: return ARRAYTYPE;
            case 4: return COLLECTIONTYPE;
            default: return OBJECTTYPE;
        }
    }
}
