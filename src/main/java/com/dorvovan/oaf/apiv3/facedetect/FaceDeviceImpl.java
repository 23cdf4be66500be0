/*
 * Connects to a separate face-recognition service through an Android bound-service binder and
 * offers model initialization, detection, stopping and version lookup through it. initModel stores
 * the bundle and listener, then either calls the controller that is already connected or binds the
 * service. In the second case onServiceConnected runs the same initialization once the binder
 * arrives. The controller field holds the shared connection state: it is set on connection and
 * cleared on binder death, on disconnection or by stopFaceDetect, after which startFaceDetect
 * returns FAILURE and getVersion returns null until initModel binds again. Service result codes go
 * through resultConvert before they reach a caller or listener.
 */
package com.dorvovan.oaf.apiv3.facedetect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorvovan.common.LogUtils;
import com.dorvovan.face.FaceController;
import com.dorvovan.face.OnDetectListener;
import com.dorvovan.face.OnInitListener;
import com.dorvovan.face.entity.ResultInfo;

public class FaceDeviceImpl implements FaceDevice {
    private Context mContext;
    private FaceController mController;
    private Bundle mBundle;
    private OnFaceDetectListener mDetectListener;
    /**
     * Set from the bindService result and set true again in onServiceConnected; stopFaceDetect
     * checks it before unbinding, and both stopFaceDetect and onServiceDisconnected set it back to
     * false.
     */
    private boolean mIsBindServiceSuccess;

    /**
     * Result codes as the face service reports them; resultConvert matches incoming codes against
     * these and maps them to the values handed to callers.
     */
    private static final int SUCCESS = 0, FAILURE = -1, PARAM_ERROR = -2, OTHER_ERROR = -3, USER_EXIT = -4,
            TIME_OUT = -5, CALL_FREQUENTLY = -6, SDK_NOT_LOADED = -7, FACE_SERVICE_UNBIND = -8;

    public FaceDeviceImpl(Context context) {
        LogUtils.error("FaceDeviceImpl");
        // The application context is kept, so the service binding is tied to the process-wide
        // context rather than to the caller's context.
        this.mContext = context.getApplicationContext();
    }

    @Override
    public void initModel(Bundle bundle, OnFaceDetectListener listener) {
        // With a null bundle or listener nothing is stored and no callback fires, so the caller
        // never receives an init result.
        if (bundle == null || listener == null) {
            LogUtils.error("参数错误");
            return;
        }
        this.mBundle = bundle;
        this.mDetectListener = listener;
        LogUtils.debug("绑定并初始化人脸服务");
        // Already connected: initialization runs again on the live controller. The returned value
        // is only logged, and the outcome reaches the listener through onInitListener.
        if (mController != null) {
            try {
                LogUtils.info("开始初始化模型");
                LogUtils.info("初始化模型：{}",mController.initModel(mBundle, onInitListener));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            if (mContext == null){
                mDetectListener.onInitResult(FAILURE);
                return;
            }
            Intent faceIntent = new Intent();
            faceIntent.setClassName("com.dorvovan.face", "com.dorvovan.face.core.service.FaceDetectService");
            faceIntent.setAction("com.dorvovan.face.core.service.face.recognition.service");
            // Binding is asynchronous, so true only means the request was accepted. Initialization
            // continues in onServiceConnected with the bundle and listener stored above.
            mIsBindServiceSuccess = mContext.bindService(faceIntent, connection, Context.BIND_AUTO_CREATE);
            LogUtils.error("绑定人脸服务：{}",mIsBindServiceSuccess);
            // A refused bind is reported to the listener right away as FAILURE, because no
            // connection callback will follow.
            if (!mIsBindServiceSuccess){
                mDetectListener.onInitResult(FAILURE);
            }
        }
    }

    @Override
    public int startFaceDetect(OnFaceDetectListener listener) {
        try {
            // Needs a connected controller, which means an earlier initModel whose binding has
            // completed.
            if (mController == null || listener == null){
                return FAILURE;
            }
            LogUtils.info("--------------- 开始调用人脸识别 ----------------");
            // Each call creates a new binder stub that captures this listener, which is separate
            // from the one given to initModel. Every remote result is converted before it is
            // forwarded.
            int result = mController.startDetect(new OnDetectListener.Stub() {
                @Override
                public void onDetectResult(int result, ResultInfo resultInfo) throws RemoteException {
                    LogUtils.error("人脸识别返回结果码：{}",result);
                    if (listener != null) {
                        listener.onDetectResult(resultConvert(result), resultInfo);
                    }
                }
            });
            LogUtils.error("开始启动人脸识别：{}",result);
            // The synchronous start code is converted as well, so callers see the same codes as in
            // the asynchronous callback.
            return resultConvert(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return FAILURE;
    }

    @Override
    public void stopFaceDetect() {
        try {
            if (mController != null) {
                mController.stopDetect();
            }
            // If stopDetect throws, these two resets are skipped, but the unbind below still runs.
            mController = null;
            mDetectListener = null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        //防止未连接，抛异常
        if (mIsBindServiceSuccess){
            mContext.unbindService(connection);
            mIsBindServiceSuccess = false;
        }
    }

    @Override
    public String getVersion() {
        // Null means there is no live connection; a RemoteException also ends in null.
        if (mController == null){
            return  null;
        }
        try {
            return mController.getVersionName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName compName, IBinder service) {
            // When the service process dies, the controller is dropped, so later calls fail at
            // once instead of using a dead binder.
            IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    LogUtils.error("set mCameraDecode = null");
                    mController = null;
                }
            };
            try {
                service.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Turns the raw binder into the controller proxy. The initialization below reuses the
            // bundle that initModel stored.
            mController = FaceController.Stub.asInterface(service);
            LogUtils.info("------------ 人脸服务绑定成功 ------------");
            mIsBindServiceSuccess = true;
            try {
                LogUtils.info("开始初始化模型");
                LogUtils.error("初始化模型：{}",mController.initModel(mBundle, onInitListener));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            LogUtils.info("------------ 人脸服务已断开 ------------");

            // Unbinds and clears all shared state, so the next initModel starts a new binding.
            mContext.unbindService(connection);
            mIsBindServiceSuccess = false;
            mController = null;
            mDetectListener = null;
        }
    };

    private OnInitListener.Stub onInitListener = new OnInitListener.Stub() {
        @Override
        public void onInitResult(int result) throws RemoteException {
            LogUtils.error("人脸服务初始化结果回调：{}",result);
            // Forwards to the listener given to initModel, unless stop or disconnect has already
            // cleared it.
            if (mDetectListener != null) {
                mDetectListener.onInitResult(resultConvert(result));
            }
        }
    };


    // Maps face service result codes to SDK result codes
    private int resultConvert(int result) {
        int ret;
        // Example: the service's USER_EXIT (-4) becomes -3001 and TIME_OUT (-5) becomes -3. Any
        // code not listed, such as 5, falls to the default and becomes -1.
        switch (result) {
            case SUCCESS:
                ret = 0;
                break;
            case PARAM_ERROR:
                ret = -2;
                break;
            case USER_EXIT:
                ret = -3001;
                break;
            case TIME_OUT:
                ret = -3;
                break;
            case CALL_FREQUENTLY:
                ret = -3002;
                break;
            case SDK_NOT_LOADED:
                ret = -3003;
                break;
            case FACE_SERVICE_UNBIND:
                ret = -3004;
                break;
            case OTHER_ERROR:
                ret = -3999;
                break;
            case FAILURE:
            default:
                ret = -1;
                break;
        }
        return ret;
    }
}
