package com.dorvovan.oaf.apiv3.platform;

import com.dorvovan.oaf.apiv3.OnAppOperatListener;
import com.dorvovan.oaf.apiv3.PlatformGeneralCallback;
import com.dorvovan.oaf.apiv3.onMobileDataNetworkListener;

/**
 * Device-level operations for the platform. Most methods return an ErrCode value, not a boolean,
 * so callers must compare against ErrCode.ERROR_NONE. Install, uninstall, network switch and
 * firmware update report their outcome through broadcasts, which the caller must declare in the
 * manifest before calling.
 */
public interface Platform {
    /**
     * 设置ntp服务器
     *
     * 调用该接口前，需要注册时间广播监听
     * 注册方法：在AndroidManifest中加入action: android.intent.action.TIME_SET 的方式去接收
     * <pre>
     *      &lt;receiver android:name=".receiver.TimeSetReceiver"&gt;
     *          &lt;intent-filter&gt;
     *              &lt;action android:name="android.intent.action.TIME_SET"&gt;&lt;/action&gt;
     *          &lt;/intent-filter&gt;
     *      &lt;/receiver&gt;
     * </pre>
     * @param ntpServer 需要设置的ntp服务器地址
     * @return 是否设置成功
     *              {@link ErrCode#ERROR_NONE} 设置成功
     *              {@link ErrCode#ERROR_INPUT_PARA_NULL} 服务器地址为空
     */
    int setNtpServer(String ntpServer);

    /**
     * APP安装
     *
     * 调用该接口前，需要注册安装应用的广播监听
     * 注册方法：AndroidMainfest.xml 中增加下列代码
     * <pre>
     *      &lt;receiver android:name="com.dorvovan.oaf.smartpos.receiver.PackageReceiver"&gt;
     *          &lt;intent-filter&gt;
     *              &lt;action android:name="com.dorvovan.api.action.INSTALL_PACKAGE_STATE"&gt;&lt;/action&gt;
     *          &lt;/intent-filter&gt;
     *      &lt;/receiver&gt;
     * </pre>
     * @param filePath 安装包path
     * @param installListener 安装应用参数回调 {@link OnAppOperatListener}
     * @return 返回异步调用结果
     *              {@link ErrCode#ERROR_NONE} 异步调用成功
     *              ...
     */
    int installApp(String filePath, OnAppOperatListener installListener);

    /**
     * APP卸载
     *
     * 调用该接口前，需要注册卸载应用的广播监听
     * 注册方法：AndroidMainfest.xml 中增加下列代码
     * <pre>
     *      &lt;receiver android:name="com.dorvovan.oaf.smartpos.receiver.PackageReceiver"&gt;
     *          &lt;intent-filter&gt;
     *              &lt;action android:name="com.dorvovan.api.action.UNINSTALL_PACKAGE_STATE"&gt;&lt;/action&gt;
     *          &lt;/intent-filter&gt;
     *      &lt;/receiver&gt;
     * </pre>
     * @param packageName app包名
     * @param unInstallListener 卸载应用参数回调 {@link OnAppOperatListener}
     * @return 返回异步调用结果
     *              {@link ErrCode#ERROR_NONE} 异步调用成功
     *              ...
     */
    int uninstallApp(String packageName, OnAppOperatListener unInstallListener);

    /**
     * 强制关闭APP
     * @param packageName app包名
     * @return {@link ErrCode#ERROR_NONE} 强制关闭成功
     */
    int forceStopApp(String packageName);

    /**
     * 系统重启设备
     * @return 返回异步调用结果
     *              {@link ErrCode#ERROR_NONE}
     *              ...
     */
    int rebootDevice();

    /**
     * 关机
     * @return 返回异步调用结果
     *              {@link ErrCode#ERROR_NONE}
     *              ...
     */
    int shutDownDevice();

    /**
     * 开启飞行模式
     *
     * @return {@link ErrCode#ERROR_NONE} 飞行模式已开启
     *         {@link ErrCode#STATUS_SHUTOFF} 飞行模式已关闭
     */
    int enableAirplaneMode();

    /**
     * 关闭飞行模式
     *
     * @return {@link ErrCode#ERROR_NONE} 飞行模式已关闭
     *         {@link ErrCode#STATUS_SHUTON} 飞行模式已开启
     */
    int disableAirplaneMode();

    /**
     * 切换移动数据网络模式
     *
     * 调用该接口前，需要注册广播监听
     * 注册方法: 在AndroidManifest中加入action: com.dorvovan.api.action.NETWORK_SWITCH_MOBILE_DATA
     * 的方式去接收
     * <pre>
     *      &lt;receiver android:name="com.dorvovan.oaf.receiver.NetworkReceiver"&gt;
     *          &lt;intent-filter&gt;
     *              &lt;action android:name="com.dorvovan.api.action.NETWORK_SWITCH_MOBILE_DATA"&gt;&lt;/action&gt;
     *          &lt;/intent-filter&gt;
     *      &lt;/receiver&gt;
     * </pre>
     * @param mobileDataMode 模式
     * @return {@link ErrCode#ERROR_NONE} 切换成功
     *         {@link ErrCode#ERROR_APP_OPERAT_EXECUTING} 执行中
     *         {@link ErrCode#ERROR_PARAMETER_INSERT} 参数超限
     */
    int switchMobileDataNetwork(int mobileDataMode);

    /**
     * 数据流量 开
     *
     * @return {@link ErrCode#ERROR_NONE} 数据流量已开
     */
    int enableMobileData();

    /**
     * 数据流量 关
     *
     * @return {@link ErrCode#ERROR_NONE} 数据流量已关
     */
    int disableMobileData();

    /**
     * 飞行模式 开 关状态
     *
     * @return  true   开
     *          false  关
     */
    boolean getAirplaneModeStatus();

    /**
     * 开启HOME键
     *
     * @return {@link ErrCode#ERROR_NONE} HOME键已开
     *         {@link ErrCode#STATUS_SHUTOFF} HOME键未开
     */
    int enableHomeButton();

    /**
     * 关闭HOME键
     *
     * @return {@link ErrCode#ERROR_NONE} HOME键已关
     *         {@link ErrCode#STATUS_SHUTON} HOME键未关
     */
    int disableHomeButton();

    /**
     * 任务键-开启
     *
     * @return {@link ErrCode#ERROR_NONE} 任务键已开
     *         {@link ErrCode#STATUS_SHUTOFF} 任务键未开
     */
    int enableTaskButton();

    /**
     * 任务键-关闭
     *
     * @return  {@link ErrCode#ERROR_NONE} 任务键已关
     *          {@link ErrCode#STATUS_SHUTON} 任务键未关
     */
    int disableTaskButton();

    /**
     * 开启电源键
     * @return  {@link ErrCode#ERROR_NONE} 电源键已开
     *          {@link ErrCode#STATUS_SHUTOFF} 电源键未开
     */
    int enablePowerButton();

    /**
     * 关闭电源键
     * @return  {@link ErrCode#ERROR_NONE} 电源键已关
     *          {@link ErrCode#STATUS_SHUTOFF} 电源键未关
     */
    int disablePowerButton();

    /**
     * 显示导航栏
     */
    void showNavigationBar();
    /**
     * 隐藏导航栏
     */
    void hideNavigationBar();

    /**
     * 关闭数据漫游
     */
    int disableDataRoaming();

    /**
     * 开启数据漫游
     * @return 调用结果
     */
    int enableDataRoaming();

    /**
     * 设置Fiscal USB
     * @param flag 标志位
     * @return 调用结果
     */
    int enableFiscalUsb(boolean flag);

    /**
     * 设置系统提示音声音模式
     * @param mode {@link BeepVolumeModeEnum}
     */
    void setBeepMode(BeepVolumeModeEnum mode, int value);


    /**
     * 关闭控制条
     *
     * @return  {@link ErrCode#ERROR_NONE} 控制条已关闭
     *          {@link ErrCode#STATUS_SHUTON} 控制条关闭失败
     */
    int disableControlBar();
    /**
     * 重新启用控制条
     *
     * @return  {@link ErrCode#ERROR_NONE} 控制条已打开
     *          {@link ErrCode#STATUS_SHUTOFF} 控制条打开失败
     */
    int enableControlBar();

    /**
     * 给APP授予log权限
     * @param packageName app包名
     * @return 调用结果
     */
    int grantLogPermission(String packageName);


    /**
     * 更新开机动画
     * @param bootAnimation 开机动画本地路径
     * @return 调用结果
     */
    int updateBootAnimation(String bootAnimation);

    /**
     * 更新启动logo
     * @param bootLogo 本地路径 如/storage/emulated/0/update/logo.jpg 或者.png
     * @return 调用结果
     */
    int updateBootLogo(String bootLogo);

    /**
     * 固件升级
     *
     * 调用该接口前，需要注册固件升级广播
     * 注册方法: AndroidMainfest.xml 中增加下列代码
     * <pre>
     *         &lt;receiver
     *             android:name=&quot;com.dorvovan.oaf.receiver.SystemUpdateReceiver&quot;&gt;
     *              &lt;intent-filter&gt;
     *                   &lt;action android:name=&quot;android.intent.action.MASTER_CLEAR&quot;&gt;&lt;/action&gt;
     *              &lt;/intent-filter&gt;
     *         &lt;/receiver&gt;
     * </pre>
     * @param updatePkgFile 固件包路径 如 /storage/emulated/0/update.zip
     * @return {@link ErrCode#ERROR_NONE} asyn callback return
     *         {@link ErrCode#ERROR_FILE_IO} fail
     *         {@link ErrCode#ERROR_PARAMETER_ERROR}
     */
    int updateFirmware(String updatePkgFile);

    /**
     * 执行一些通用方法
     *
     * @return {@link ErrCode#ERROR_NONE} 返回值成功
     * {@link ErrCode#ERROR_PARAMETER_ERROR} cmd超限
     */
    int executeGeneralMethod(int cmd, byte[] param0, byte[] retMsg, byte[] param1);
    /**
     * 执行一些通用方法
     *
     * @param platformGeneralCallback 接收返回结果回调
     * @return {@link ErrCode#ERROR_NONE} 返回值成功
     * {@link ErrCode#ERROR_PARAMETER_ERROR} cmd超限
     */
    int executeGeneralMethod(int cmd, byte[] param0, byte[] retMsg, byte[] param1, PlatformGeneralCallback platformGeneralCallback);

    /**
     * 监听移动网络开关状态
     */
    void setNetworkStatusListener(onMobileDataNetworkListener onSwtichMobileDataNetworkListener);
    /**
     * 停止接收监听移动网络开关状态
     */
    void stopNetworkStatusListener();

    /**
     * 自定义盲压
     *
     * @param blindPinPadAudioEntity 盲压文件
     * @return true 设置成功 false 设置失败
     */
    boolean customBlindPinPadAudioFile(BlindPinPadAudioEntity blindPinPadAudioEntity);

    /**
     * 删除盲压文件
     */
    void removeAllBlindPinPadAudioFile();

    /**
     * 设置Uart Cdc 静默授权
     * @return 返回静默授权的结果
     *         {@link ErrCode#ERROR_NONE} 授权成功
     *         {@link ErrCode#ERROR_SILENTLY_GRANTED_FAIL} 授权失败
     */
    int enableUsbCdc();

    /**
     * 关闭Uart Cdc 静默授权
     * @return 返回移除静默授权的结果
     *         {@link ErrCode#ERROR_NONE} 授权移除成功
     *         {@link ErrCode#ERROR_SILENTLY_GRANTED_FAIL} 授权移除失败
     */
    int disableUsbCdc();

    /**
     * 获取Uart Cdc 的静默授权情况
     * @return 返回true/false，true表示已经授权，false表示没有授权
     */
    boolean getUsbCdcStatus();

}
