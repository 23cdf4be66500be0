/*
 * Result codes passed to the listener and returned by startLoadKey: zero for success, negative
 * values for errors.
 */
package com.dorvovan.downloadkey.downloadflow;

public class DownloadResult {
    public static final int Success = 0;
    public static final int Err_Parameter = -1;//参数异常
    public static final int Err_TimeOut = -2;//超时
    public static final int Err_Cancel = -3;//取消
    public static final int Err_Other = -4;//其它异常
}
