package com.dorvovan.oaf.apiv3.facedetect;

import com.dorvovan.face.entity.ResultInfo;

/**
 * Face service events: the model's init result, then each detection.
 */
public interface OnFaceDetectListener {
    /**
     * retCode reports the outcome of FaceDevice.initModel.
     */
    void onInitResult(int retCode);

    void onDetectResult(int retCode, ResultInfo resultInfo);
}
