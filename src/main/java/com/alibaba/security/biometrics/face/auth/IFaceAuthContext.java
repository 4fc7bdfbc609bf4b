/*
 * Gives callers the FaceParamsHelper holding the face verification parameters.
 */
package com.alibaba.security.biometrics.face.auth;

import com.alibaba.security.biometrics.auth.params.FaceParamsHelper;

public interface IFaceAuthContext {

    /**
     * 获取Face人脸验证需要的参数集合
     */
    FaceParamsHelper getFaceParams();
}
