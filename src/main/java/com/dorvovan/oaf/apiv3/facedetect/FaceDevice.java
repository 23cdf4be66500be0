/*
 * Face service contract: model initialisation and detection results arrive through an
 * OnFaceDetectListener, while startFaceDetect itself returns an int code.
 */
package com.dorvovan.oaf.apiv3.facedetect;

import android.os.Bundle;

/**
 * Face detection service.
 */
public interface FaceDevice {
    void initModel(Bundle bundle, OnFaceDetectListener listener);

    int startFaceDetect(OnFaceDetectListener listener);

    void stopFaceDetect();

    String getVersion();
}
