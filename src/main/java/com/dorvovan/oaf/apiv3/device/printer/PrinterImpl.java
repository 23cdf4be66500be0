/*
 * Queues print content (text lines, two-column lines, images, barcodes, QR codes) as PrinterData
 * entries in a shared list, then sends it to a thermal printer through Ddi native calls. The
 * append methods only check arguments, build an entry and add it to the list. startPrint opens the
 * device, applies the gray level, and hands the list to a PrinterDataConvert. That converter posts
 * byte buffers to a Handler on a new HandlerThread, and each buffer is printed through
 * handleInsertPrintData. An error, or a MSG_OVER message, ends the job in handlePrintOver, which
 * reports the result through the listener. While mHandler is non-null a job is running, so
 * initPrinter and startPrint refuse to start another.
 */
package com.dorvovan.oaf.apiv3.device.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.dorvovan.common.LogUtils;
import com.dorvovan.libgencode.GenCode;
import com.xinguodu.ddiinterface.Ddi;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PrinterImpl implements Printer {
    private final String TAG = "PrinterService";

    private Context mContext;
    /**
     * Copied into each PrinterData at append time, so changing it affects only entries appended
     * afterwards.
     */
    private int letterSpacing = 2;// 间距
    /**
     * Applied to the device in preparePrint; LEVEL_0 also makes handleInsertPrintData force the
     * FONT_SMALL print type on every buffer.
     */
    private GrayLevelEnum level;// 浓度
    /**
     * Passed to the converter only when non-null; setTypeface ignores null, so only initPrinter
     * clears it once it is set.
     */
    private Typeface typeface;// 字体

    /**
     * Filled by the append methods, handed to the converter by startPrint, and cleared by
     * initPrinter and handlePrintOver; the copy-on-write list lets iteration run over a snapshot
     * even if entries are added meanwhile.
     */
    private List<PrinterData> printerDatas = new CopyOnWriteArrayList<>();
    /**
     * Maps a regular ASCII dot-matrix font to its bold variant for changeAscFontEntity; fonts that
     * are already bold map to themselves, so looking them up leaves them unchanged.
     */
    private HashMap<DotMatrixFontEnum, DotMatrixFontEnum> ascFontEntityMap;

    /**
     * Starts true; the first failure of a newer Ddi entry point sets it false for the rest of this
     * instance's life, so every later buffer goes straight to the older print call.
     */
    private boolean isSupportNewInterface = true;

    /**
     * ddi打印类型
     */
    private enum PrintTypeEnum {
        /**
         * Each constant's ordinal is the print-type byte sent to Ddi (through setDdiPrtType and
         * the last buffer byte), so the order must stay as numbered in these comments: EXTEND is 0
         * and IMAGE_BOLD is 8.
         */
        EXTEND,// 0:扩展打印

        FONT_SMALL,// 1:点阵字体打印
        FONT_BOLD,// 2:点阵字体打印,加粗处理

        BARCODE_BIG,// 3:大条码
        BARCODE_SMALL,// 4:小条码

        QRCODE_BIG,// 5:大二维码
        QRCODE_SMALL,// 6:小二维码

        IMAGE_SMALL,// 7:图片
        IMAGE_BOLD,// 8:图片,加粗处理
    }

    /**
     * MSG_START carries a byte buffer in obj and a size in arg1; MSG_OVER carries the job's error
     * code in arg1.
     */
    public static final int MSG_START = 0x00;
    public static final int MSG_OVER = 0x01;
    /**
     * Non-null only while a job runs; it is created in startPrint and reset to null in
     * handlePrintOver.
     */
    private Handler mHandler;

    /**
     * mHandler is still null at this point, so initPrinter always resets the state here.
     */
    PrinterImpl(Context context) {
        mContext = context;
        initPrinter();
    }

    /**
     * Resets the queue, spacing, gray level and typeface to their defaults. While a job is running
     * it returns -1004 and changes nothing, so the list being printed is not cleared.
     */
    @Override
    public int initPrinter() {
        if (mHandler != null) {
            return -1004;
        }
        printerDatas.clear();
        letterSpacing = 2;
        level = GrayLevelEnum.LEVEL_1;
        typeface = null;
        initAscFontEntityMap();
        return 0;
    }

    /**
     * 初始化关联英文字体数据
     */
    private void initAscFontEntityMap() {
        // Built once and kept; later calls to initPrinter reuse the same map.
        if (ascFontEntityMap == null) {
            ascFontEntityMap = new HashMap<>();
            ascFontEntityMap.put(DotMatrixFontEnum.ASC_SONG_8X16, DotMatrixFontEnum.ASC_SONG_BOLD_8X16);
            ascFontEntityMap.put(DotMatrixFontEnum.ASC_SONG_12X24, DotMatrixFontEnum.ASC_SONG_BOLD_12X24);
            ascFontEntityMap.put(DotMatrixFontEnum.ASC_SONG_16X24, DotMatrixFontEnum.ASC_SONG_BOLD_16X24);
            ascFontEntityMap.put(DotMatrixFontEnum.ASC_SONG_16X32, DotMatrixFontEnum.ASC_SONG_BOLD_16X32);
            ascFontEntityMap.put(DotMatrixFontEnum.ASC_SONG_16X48, DotMatrixFontEnum.ASC_SONG_BOLD_16X48);

            ascFontEntityMap.put(DotMatrixFontEnum.ASC_MYuen_12X24, DotMatrixFontEnum.ASC_MYuen_BOLD_12X24);
            ascFontEntityMap.put(DotMatrixFontEnum.ASC_MYuen_16X24, DotMatrixFontEnum.ASC_MYuen_BOLD_16X24);
            ascFontEntityMap.put(DotMatrixFontEnum.ASC_MYuen_16X32, DotMatrixFontEnum.ASC_MYuen_BOLD_16X32);
            ascFontEntityMap.put(DotMatrixFontEnum.ASC_MYuen_16X48, DotMatrixFontEnum.ASC_MYuen_BOLD_16X48);

            ascFontEntityMap.put(DotMatrixFontEnum.ASC_SONG_24X48, DotMatrixFontEnum.ASC_SONG_BOLD_24X48);
            ascFontEntityMap.put(DotMatrixFontEnum.ASC_MYuen_BOLD_20X32, DotMatrixFontEnum.ASC_MYuen_BOLD_20X32);

            ascFontEntityMap.put(DotMatrixFontEnum.ASC_SONG_BOLD_28X48, DotMatrixFontEnum.ASC_SONG_BOLD_28X48);
            ascFontEntityMap.put(DotMatrixFontEnum.ASC_SONG_BOLD_16X16, DotMatrixFontEnum.ASC_SONG_BOLD_16X16);
        }
    }

    /**
     * Negative values are ignored, but 0 is accepted; appendBarcode relies on 0 to append barcode
     * images without spacing.
     */
    @Override
    public void setLetterSpacing(int spacingPix) {
        if (spacingPix < 0) {
            return;
        }
        this.letterSpacing = spacingPix;
    }

    @Override
    public void setGray(GrayLevelEnum level) {
        if (level == null) {
            return;
        }
        this.level = level;
    }

    @Override
    public void setTypeface(Typeface typeface) {
        if (typeface == null) {
            return;
        }
        this.typeface = typeface;
    }

    /**
     * Argument problems are returned directly (-2 for a null listener, -1001 for an empty queue).
     * A busy printer or a failed open is reported through the listener, with 0 returned. Once the
     * converter is started it returns 0, and the final result arrives only through onPrintResult.
     */
    @Override
    public int startPrint(final boolean isCutPaper, final OnPrintListener listener) {
        if (listener == null) {
            return -2;
        }
        if (mHandler != null) {
            LogUtils.error("printer busy");
            listener.onPrintResult(-1004);
            return 0;
        }
        if (printerDatas.size() == 0) {
            LogUtils.debug("Printer", "\u6253\u5370\u6570\u636e\u4e3a\u7a7a");
            return -1001;
        }
        LogUtils.debug("\u5f00\u59cb\u6253\u5370");

        // The device is opened before any thread is created; if this fails, no thread exists and
        // the queue is kept for a later attempt.
        int result = preparePrint();
        if (result != 0) {
            listener.onPrintResult(result);
            return 0;
        }
        // The converter receives the live list, not a copy.
        final PrinterDataConvert dataConvert = new PrinterDataConvert(printerDatas);
        if (typeface != null) {
            dataConvert.setTypeface(typeface);
        }
        // Each job gets its own looper thread, which handlePrintOver quits at the end.
        HandlerThread thread = new HandlerThread("Printer");
        thread.start();
        mHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_START:
                        // handlePrintOver sets mHandler to null, so any MSG_START still queued
                        // after the job ends is skipped.
                        if (null != mHandler) {
                            byte[] buffer = (byte[]) msg.obj;
                            int dataSize = msg.arg1;
                            // arg1 is passed as the second parameter, which handleInsertPrintData
                            // only logs.
                            int errorCode = handleInsertPrintData(buffer, dataSize);
                            if (errorCode != 0) {
                                // On a print failure, message 3 is posted to the front of the
                                // converter's queue to stop it. MSG_OVER is then posted to the
                                // front of this queue, so it runs before any buffers still
                                // waiting.
                                Handler handler = dataConvert.getHandler();
                                if (handler != null) {
                                    // 通知转换线程停止
                                    handler.sendMessageAtFrontOfQueue(handler.obtainMessage(3));
                                }
                                this.sendMessageAtFrontOfQueue(obtainMessage(MSG_OVER, errorCode, 0));
                            }
                        }
                        break;
                    case MSG_OVER:
                        // Discards buffers still queued, so nothing more is printed once the job
                        // is over.
                        removeMessages(MSG_START);
                        handlePrintOver(msg.arg1, isCutPaper, listener);
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Conversion starts only after mHandler exists, because the converter posts its buffers to
        // it.
        dataConvert.convert(mHandler);
        return 0;
    }

    /**
     * 准备打印
     */
    private int preparePrint() {
        // A nonzero open result is mapped through convertStatus; for example, 3 becomes -1005, and
        // any code not in that table becomes -1001.
        int errorCode = Ddi.ddi_thmprn_open();
        if (errorCode != 0) {
            return convertStatus(errorCode);
        }
        //设置灰度
        GrayLevelEnum level = this.level;
        if (level != null) {
            LogUtils.debug("current gray level:{}", level);
            switch (this.level) {
                case LEVEL_0:
                    Ddi.ddi_thmprn_ioctl_setGray(0);
                    break;
                case LEVEL_1:
                    Ddi.ddi_thmprn_ioctl_setGray(1);
                    break;
                case LEVEL_2:
                    Ddi.ddi_thmprn_ioctl_setGray(2);
                    break;
                case LEVEL_3:
                    Ddi.ddi_thmprn_ioctl_setGray(3);
                    break;
                case LEVEL_4:
                    Ddi.ddi_thmprn_ioctl_setGray(4);
                    break;
                default:
                    this.level = GrayLevelEnum.LEVEL_1;
                    Ddi.ddi_thmprn_ioctl_setGray(1);
                    break;
            }
        }
        return 0;
    }

    /**
     * 插入打印数据
     */
    private int handleInsertPrintData(byte[] buffer, int type) {
        // The last byte of buffer is the Ddi print type and the bytes before it are the data.
        // Driver result 0 means success, 1 means still busy and is settled by polling in
        // waitForFinish, and any other result gives -1001.
        int errorCode;
        LogUtils.debug("handleInsertPrintData type:{}", type);
        try {
            if (isSupportNewInterface) {
                // This overwrites the type byte for every kind of buffer, including images and
                // barcodes, as long as the gray level is LEVEL_0.
                if (level != null && level == GrayLevelEnum.LEVEL_0) {//传递0 ，则使用小字体
                    buffer[buffer.length - 1] = (byte) PrintTypeEnum.FONT_SMALL.ordinal();
                }
                Ddi.ddi_thmprn_param_set(buffer[buffer.length - 1], 0, 0, 0, 0);
            }
        } catch (Exception | UnsatisfiedLinkError | NoSuchMethodError e) {
            LogUtils.error("不支持新打印接口");
            isSupportNewInterface = false;
        }

        if (isSupportNewInterface) {//支持新打印接口
            try {
                // The length passed is buffer.length - 1, so the trailing type byte is not printed
                // as data.
                errorCode = Ddi.ddi_thmprn_print_oneBitBMPImageByBuffer_adjustSpacing(buffer, buffer.length - 1);//处理间距
            } catch (Exception | UnsatisfiedLinkError | NoSuchMethodError e) {
                LogUtils.error("不支持新打印接口");
                isSupportNewInterface = false;
                // The fallback prints the same buffer, so a chunk whose spacing call failed is
                // still printed.
                errorCode = Ddi.ddi_thmprn_print_oneBitBMPImageByBuffer(buffer, buffer.length - 1);
            }
        } else {//走老打印接口
            errorCode = Ddi.ddi_thmprn_print_oneBitBMPImageByBuffer(buffer, buffer.length - 1);
        }
        LogUtils.debug("ddi打印返回值{}", errorCode);
        if (errorCode == 0) {
            return 0;
        } else if (errorCode == 1) {
            return waitForFinish();
        } else {
            return -1001;
        }
    }

    /**
     * 打印结束处理
     */
    private void handlePrintOver(int errorCode, boolean isCutPaper, OnPrintListener listener) {
        // With isCutPaper true, paper is fed 90 pixels on one specific Build.MODEL and 140 on all
        // others; a successful feed waits for completion, and a failed feed reads the status. With
        // isCutPaper false, the condition reduces to errorCode == 0, which holds here, so it only
        // waits. Any status that maps to 0 on a failure path is replaced by -1001, so a failed job
        // is not reported as 0.
        if (errorCode == 0) {
            if (isCutPaper ? Ddi.ddi_thmprn_feed_paper(Build.MODEL.equals("G870") ? 90 : 140) == 0 : errorCode == 0) {
                errorCode = waitForFinish();
            } else {
                //获取打印机状态
                errorCode = convertStatus(Ddi.ddi_thmprn_get_status());
                if (errorCode == 0) {//确保不管任何状况下都能返回一个错误
                    errorCode = -1001;
                }
            }
        } else {
            errorCode = convertStatus(Ddi.ddi_thmprn_get_status());
            if (errorCode == 0) {//确保不管任何状况下都能返回一个错误
                errorCode = -1001;
            }
        }
        // Cleanup runs before the callback: queue cleared, device closed, looper quit, and
        // mHandler nulled, so startPrint called from onPrintResult is not rejected as busy.
        printerDatas.clear();
        Ddi.ddi_thmprn_close();
        mHandler.getLooper().quit();
        mHandler = null;
        listener.onPrintResult(errorCode);
    }

    /**
     * Opens and closes the device around a single status read, independently of any print job;
     * linkage or runtime failures give -1.
     */
    @Override
    public int getStatus() {
        try {
            int errorCode = Ddi.ddi_thmprn_open();
            if (errorCode != 0) {
                return convertStatus(errorCode);
            }
            int status = Ddi.ddi_thmprn_get_status();
            LogUtils.debug("\u83b7\u53d6\u6253\u5370\u673a\u7684\u72b6\u6001\u4e3a\uff1a" + status);
            int convertStatus = convertStatus(status);
            Ddi.ddi_thmprn_close();
            return convertStatus;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e1) {
            e1.printStackTrace();
            return -1;
        }
    }

    /**
     * Wraps the bold flag in a LineOptionEntity and uses the text overload below.
     */
    @Override
    public int appendPrnStr(String text, int fontSize, AlignEnum align, boolean isBold) {
        LineOptionEntity lineOptionEntity = new LineOptionEntity();
        lineOptionEntity.setBold(isBold);
        return appendPrnStr(text, fontSize, align, lineOptionEntity);
    }

    /**
     * Empty text, a negative size or a null alignment gives -1006. Type 0 marks a text entry
     * (images use 1 in this file). Alignment codes are LEFT 0, CENTER 2 and RIGHT 1, not in
     * declaration order.
     */
    @Override
    public int appendPrnStr(String text, int fontSize, AlignEnum align, LineOptionEntity lineOptionEntity) {
        try {
            if (TextUtils.isEmpty(text) || fontSize < 0 || align == null) {
                return -1006;
            }
            PrinterData printerData = new PrinterData();
            printerData.setType(0);
            printerData.setFontSize(fontSize);
            switch (align) {
                case LEFT:
                    printerData.setAlignType(0);
                    break;
                case CENTER:
                    printerData.setAlignType(2);
                    break;
                case RIGHT:
                    printerData.setAlignType(1);
                    break;
            }
            printerData.setText(text);
            printerData.setLetterSpacing(letterSpacing);
            if (lineOptionEntity != null) {
                printerData.setUnderline(lineOptionEntity.isUnderline());
                printerData.setMarginLeft(lineOptionEntity.getMarginLeft());
                printerData.setIsBoldFont(lineOptionEntity.isBold());
                printerData.setZoomX(lineOptionEntity.isZoomX());
                printerData.setZoomY(lineOptionEntity.isZoomY());
            }
            // 3. 中文支持加粗
            if (printerData.getIsBoldFont() && isHasChinese(text)) {
                printerData.setDdiPrtType((byte) PrintTypeEnum.FONT_BOLD.ordinal());
            } else {
                printerData.setDdiPrtType((byte) PrintTypeEnum.FONT_SMALL.ordinal());
            }
            // With a newline, the built entry only serves as a template; dealLineBreak queues one
            // clone per line, and the template itself is not added.
            if (text.contains("\n")) {// 按换行符拆分打印
                dealLineBreak(text, printerData);
                return 0;
            }
            printerDatas.add(printerData);
            return 0;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e1) {
            e1.printStackTrace();
            return -1002;
        }
    }

    @Override
    public int appendPrnStr(String printContent, FontEntity mFontEntity, AlignEnum mAlign) {
        return appendPrnStr(printContent, mFontEntity, mAlign, null);
    }

    /**
     * 判断中文
     */
    private boolean isHasChinese(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        for (char c : content.toCharArray()) {
            if ((char) (byte) c != c) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bold if either the font entity or the line options ask for it; a null font is never bold.
     */
    private boolean fontEntityIsBold(FontEntity fontEntity, LineOptionEntity lineOptionEntity) {
        if (fontEntity == null) {
            return false;
        }
        return (fontEntity.isBold() || (lineOptionEntity != null && lineOptionEntity.isBold()));
    }

    /**
     * 判断英文
     */
    private boolean isHasAsc(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        for (char c : content.toCharArray()) {
            if ((char) (byte) c == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关联对比更换字体
     */
    private void changeAscFontEntity(FontEntity fontEntity, boolean isBold) {
        if (fontEntity != null && isBold) {
            DotMatrixFontEnum ascFont0 = fontEntity.getAscFont();
            LogUtils.debug("ascFont0 " + ascFont0);
            if (ascFont0 != null) {
                if (ascFont0.getWidth() < 8) {//宽度小于8的英文字体不支持加粗
                    return;
                }
                if (ascFontEntityMap == null) {
                    initAscFontEntityMap();
                }
                // 遍历
                for (Map.Entry<DotMatrixFontEnum, DotMatrixFontEnum> entry : ascFontEntityMap.entrySet()) {
                    DotMatrixFontEnum ascFont1 = entry.getKey();
                    if (ascFont0.equals(ascFont1)) {
                        // 更改加粗字库
                        fontEntity.setAscFont(entry.getValue());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Bold text with no ASCII characters is rerouted to the fontSize overload, using the main
     * font's width as the size and dropping the dot-matrix FontEntity. Otherwise a copy of the
     * font is queued with its ASCII font swapped to bold.
     */
    @Override
    public int appendPrnStr(String printContent, FontEntity mFontEntity, AlignEnum mAlign, LineOptionEntity lineOptionEntity) {
        if (TextUtils.isEmpty(printContent) || mFontEntity == null || mAlign == null) {
            return -1006;
        }
        try {
            boolean isBold = fontEntityIsBold(mFontEntity, lineOptionEntity);
            // 1.无英文且加粗
            if (isBold && !isHasAsc(printContent)) {
                LineOptionEntity lineOptionEntity1 = new LineOptionEntity();
                lineOptionEntity1.setBold(isBold);
                if (mFontEntity.isZoomX()) {
                    lineOptionEntity1.setZoomX(true);
                }
                if (mFontEntity.isZoomY()) {
                    lineOptionEntity1.setZoomY(true);
                }
                if (lineOptionEntity != null) {
                    lineOptionEntity1.setUnderline(lineOptionEntity.isUnderline());
                    lineOptionEntity1.setMarginLeft(lineOptionEntity.getMarginLeft());
                    // These override the zoom flags copied from the font, so options with zoom off
                    // clear a zoom that the font had set.
                    lineOptionEntity1.setZoomX(lineOptionEntity.isZoomX());
                    lineOptionEntity1.setZoomY(lineOptionEntity.isZoomY());
                }
                return appendPrnStr(printContent, mFontEntity.getFont().getWidth(), mAlign, lineOptionEntity1);
            }

            // 2. 含英文或不加粗时
            FontEntity mFontEntity0 = new FontEntity(mFontEntity.getFont(), mFontEntity.getAscFont(), mFontEntity.isZoomX(), mFontEntity.isZoomY());
            mFontEntity0.setBold(mFontEntity.isBold());
            PrinterData printerData = new PrinterData();
            printerData.setType(0);
            switch (mAlign) {
                case LEFT:
                    printerData.setAlignType(0);
                    break;
                case CENTER:
                    printerData.setAlignType(2);
                    break;
                case RIGHT:
                    printerData.setAlignType(1);
                    break;
            }
            printerData.setText(printContent);

            changeAscFontEntity(mFontEntity0, isBold);

            printerData.setDdiPrtType((byte) PrintTypeEnum.FONT_SMALL.ordinal());
            // On this path boldness comes only from the swapped ASCII font, so the entry's own
            // bold flag stays false.
            printerData.setIsBoldFont(false);
            printerData.setDotMatrixFont(mFontEntity0);
            printerData.setLetterSpacing(letterSpacing);
            if (mFontEntity0.isZoomX()) {
                printerData.setZoomX(true);
            }
            if (mFontEntity0.isZoomY()) {
                printerData.setZoomY(true);
            }
            if (lineOptionEntity != null) {
                printerData.setUnderline(lineOptionEntity.isUnderline());
                printerData.setMarginLeft(lineOptionEntity.getMarginLeft());
                printerData.setZoomX(lineOptionEntity.isZoomX());
                // As above, the option values replace the font's zoom flags rather than adding to
                // them.
                printerData.setZoomY(lineOptionEntity.isZoomY());
            }
            if (printContent.contains("\n")) {// 按换行符拆分打印
                dealLineBreak(printContent, printerData);
                return 0;
            }
            printerDatas.add(printerData);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e1) {
            e1.printStackTrace();
            return -1002;
        }
        return 0;
    }

    /**
     * Wraps the bold flag in a LineOptionEntity for the two-column overload below.
     */
    @Override
    public int appendPrnStr(String contentLeft, String contentRight, int fontSize, boolean isBold) {
        LineOptionEntity lineOptionEntity = new LineOptionEntity();
        lineOptionEntity.setBold(isBold);
        return appendPrnStr(contentLeft, contentRight, fontSize, lineOptionEntity);
    }

    /**
     * One side may be empty, but not both and neither may be null. Alignment is fixed at 0. Unlike
     * the single-text overloads, newlines are not split here. Boldness is checked on both texts
     * joined together.
     */
    @Override
    public int appendPrnStr(String contentLeft, String contentRight, int fontSize, LineOptionEntity lineOptionEntity) {
        try {
            if (contentLeft == null || contentRight == null || (TextUtils.isEmpty(contentLeft) && TextUtils.isEmpty(contentRight)) || fontSize < 0) {
                return -1006;
            }
            PrinterData printerData = new PrinterData();
            printerData.setType(0);
            printerData.setFontSize(fontSize);
            printerData.setAlignType(0);
            printerData.setText(contentLeft);
            printerData.setRightText(contentRight);
            printerData.setLetterSpacing(letterSpacing);
            if (lineOptionEntity != null) {
                printerData.setUnderline(lineOptionEntity.isUnderline());
                printerData.setMarginLeft(lineOptionEntity.getMarginLeft());
                printerData.setIsBoldFont(lineOptionEntity.isBold());
                printerData.setZoomX(lineOptionEntity.isZoomX());
                printerData.setZoomY(lineOptionEntity.isZoomY());
            }
            // 3.中文支持加粗
            if (printerData.getIsBoldFont() && isHasChinese(contentLeft + contentRight)) {
                printerData.setDdiPrtType((byte) PrintTypeEnum.FONT_BOLD.ordinal());
            } else {
                printerData.setDdiPrtType((byte) PrintTypeEnum.FONT_SMALL.ordinal());
            }
            printerDatas.add(printerData);
            return 0;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e1) {
            e1.printStackTrace();
            return -1002;
        }
    }

    @Override
    public int appendPrnStr(String contentLeft, String contentRight, FontEntity mFont) {
        return appendPrnStr(contentLeft, contentRight, mFont, null);
    }

    /**
     * Same bold or non-bold routing as the single-text FontEntity overload, applied to the joined
     * left and right text, with fixed alignment 0 and no newline splitting.
     */
    @Override
    public int appendPrnStr(String contentLeft, String contentRight, FontEntity mFont, LineOptionEntity lineOptionEntity) {
        if (contentLeft == null || contentRight == null || (TextUtils.isEmpty(contentLeft) && TextUtils.isEmpty(contentRight)) || mFont == null) {
            return -1006;
        }
        try {
            boolean isBold = fontEntityIsBold(mFont, lineOptionEntity);
            // 1.无英文且加粗
            if (isBold && !isHasAsc(contentLeft + contentRight)) {
                LineOptionEntity lineOptionEntity1 = new LineOptionEntity();
                lineOptionEntity1.setBold(isBold);
                if (mFont.isZoomX()) {
                    lineOptionEntity1.setZoomX(true);
                }
                if (mFont.isZoomY()) {
                    lineOptionEntity1.setZoomY(true);
                }
                if (lineOptionEntity != null) {
                    lineOptionEntity1.setUnderline(lineOptionEntity.isUnderline());
                    lineOptionEntity1.setMarginLeft(lineOptionEntity.getMarginLeft());
                    lineOptionEntity1.setZoomX(lineOptionEntity.isZoomX());
                    lineOptionEntity1.setZoomY(lineOptionEntity.isZoomY());
                }
                return appendPrnStr(contentLeft, contentRight, mFont.getFont().getWidth(), lineOptionEntity1);
            }

            // 2. 含英文或不加粗时
            FontEntity mFontEntity0 = new FontEntity(mFont.getFont(), mFont.getAscFont(), mFont.isZoomX(), mFont.isZoomY());
            mFontEntity0.setBold(mFont.isBold());
            PrinterData printerData = new PrinterData();
            printerData.setType(0);
            printerData.setAlignType(0);

            changeAscFontEntity(mFontEntity0, isBold);

            printerData.setDdiPrtType((byte) PrintTypeEnum.FONT_SMALL.ordinal());
            printerData.setIsBoldFont(false);
            printerData.setDotMatrixFont(mFontEntity0);

            printerData.setText(contentLeft);
            printerData.setRightText(contentRight);
            printerData.setLetterSpacing(letterSpacing);
            if (mFontEntity0.isZoomX()) {
                printerData.setZoomX(true);
            }
            if (mFontEntity0.isZoomY()) {
                printerData.setZoomY(true);
            }
            if (lineOptionEntity != null) {
                printerData.setUnderline(lineOptionEntity.isUnderline());
                printerData.setMarginLeft(lineOptionEntity.getMarginLeft());
                printerData.setZoomX(lineOptionEntity.isZoomX());
                // Option zoom values overwrite the font's, as in the single-text version.
                printerData.setZoomY(lineOptionEntity.isZoomY());
            }
            printerDatas.add(printerData);
            return 0;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e1) {
            e1.printStackTrace();
            return -1002;
        }
    }

    /**
     * Plain images are tagged with the IMAGE_SMALL print type.
     */
    @Override
    public int appendImage(Bitmap bitmap, AlignEnum align) {
        return publicAppendImage(bitmap, align, PrintTypeEnum.IMAGE_SMALL);
    }

    /**
     * Images wider than 384 pixels are scaled to 384 wide, keeping the aspect ratio; for example,
     * 768x200 becomes 384x100 at ratio 0.5. Narrower images are queued as the same Bitmap object,
     * without enlarging. Failures return -1003.
     */
    private int publicAppendImage(Bitmap bitmap, AlignEnum align, PrintTypeEnum printTypeEnum) {
        if (bitmap == null || align == null || printTypeEnum == null) {
            return -1006;
        }
        Bitmap tempBitmap;
        try {
            LogUtils.debug("bitmap width {},height {}", bitmap.getWidth(), bitmap.getHeight());
            float ratio;
            if (bitmap.getWidth() > 384) {
                Matrix matrix = new Matrix();
                ratio = 384f / bitmap.getWidth();
                matrix.postScale(ratio, ratio);
                tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
            } else {
                tempBitmap = bitmap;
            }
            tempBitmap.getHeight();
            PrinterData printerData = new PrinterData();
            printerData.setType(1);
            // The spacing current at this moment is stored; appendBarcode sets it to 0 just before
            // calling.
            printerData.setLetterSpacing(letterSpacing);
            printerData.setBitmap(tempBitmap);
            switch (align) {
                case LEFT:
                    printerData.setAlignType(0);
                    break;
                case CENTER:
                    printerData.setAlignType(2);
                    break;
                case RIGHT:
                    printerData.setAlignType(1);
                    break;
            }
            printerData.setDdiPrtType((byte) printTypeEnum.ordinal());
            printerDatas.add(printerData);
            return 0;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e1) {
            e1.printStackTrace();
            return -1003;
        }
    }

    @Override
    public int appendBarcode(String content, int barcodeHeight, int margin, int lineWidth, BarcodeFormatEnum format, AlignEnum align) {
        return appendBarcode(content, barcodeHeight, margin, lineWidth, format, align, true);
    }

    /**
     * Validation failures return -1003 here, not -1006, and a line width of 0 becomes 1. GenCode
     * writes a PNG into the app's files directory and returns the value string, or null on
     * failure. The file is decoded and then deleted.
     */
    @Override
    public int appendBarcode(String content, int barcodeHeight, int margin, int lineWidth, BarcodeFormatEnum format, AlignEnum align, boolean isPrintValue) {
        try {
            if (TextUtils.isEmpty(content)
                    || barcodeHeight <= 0
                    || lineWidth < 0
                    || margin < 0
                    || format == null
                    || align == null) {
                return -1003;
            }
            if (lineWidth == 0) {//默认给1
                lineWidth = 1;
            }

            String path = mContext.getFilesDir().getAbsolutePath() + File.separator + "tmpBarcode.png";
            String code = GenCode.genBarcode(content, barcodeHeight, margin, lineWidth, format.getValue(), path);
            LogUtils.debug("genBarcode code:{}", code);
            if (code == null) {
                return -1003;
            }
            // 取生成的条码
            Bitmap mbitmap = BitmapFactory.decodeFile(path);
            File file = new File(path);
            file.delete();
            // 2.对生成的图片进行处理(缩放)
            Matrix matrix = new Matrix();
            float ratio;
            // Width is capped at 384, and height is stretched to exactly barcodeHeight. For
            // example, a 500x60 image with barcodeHeight 80 gives ratios 0.768 and 1.333, about
            // 384x80.
            if (mbitmap.getWidth() > 384) {
                ratio = 384f / mbitmap.getWidth();
            } else {
                ratio = 1;
            }
            float Yratio = barcodeHeight / (float) mbitmap.getHeight();//高度进行调整
            matrix.postScale(ratio, Yratio);
            Bitmap tempBitmap = Bitmap.createBitmap(mbitmap, 0, 0, mbitmap.getWidth(),
                    mbitmap.getHeight(), matrix, true);
            int result;
            if (isPrintValue) {
                // Spacing is zeroed only while the barcode entry is built, then restored. The
                // value text follows as a separate size-20, non-bold line with the same alignment.
                // Its return code is ignored, so the result reflects the image alone.
                int spacing = letterSpacing;
                setLetterSpacing(0);//条形码不需要处理间距

                result = publicAppendImage(tempBitmap, align, PrintTypeEnum.BARCODE_BIG);

                setLetterSpacing(spacing);
                // 需要打印取值时,才打印取值字符串
                appendPrnStr(code, 20, align, false);
            } else {
                result = publicAppendImage(tempBitmap, align, PrintTypeEnum.BARCODE_BIG);
            }
            return result;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e1) {
            e1.printStackTrace();
            return -1003;
        }
    }

    /**
     * The QR image is generated with fixed margin 1 and level 1, then scaled square to width.
     * Widths of 180 or more are tagged QRCODE_BIG. publicAppendImage still caps the width at 384,
     * so a width of 500 prints at 384 but stays QRCODE_BIG.
     */
    @Override
    public int appendQRcode(String qrcode, int width, AlignEnum align) {
        try {
            if (TextUtils.isEmpty(qrcode) || width <= 0 || align == null) {
                return -1003;
            }
            String path = mContext.getFilesDir().getAbsolutePath() + File.separator + "tmpQrcode.png";
            int qr = GenCode.genQrcode(qrcode, 1, 1, 2, path);
            if (qr != 0) {
                return -1003;
            }
            // 取生成的二维码
            Bitmap mbitmap = BitmapFactory.decodeFile(path);
            File file = new File(path);
            file.delete();
            // 2.对生成的图片进行处理(缩放)
            Matrix matrix = new Matrix();
            float ratio = width / (float) mbitmap.getWidth();
            matrix.postScale(ratio, ratio);
            Bitmap tempBitmap = Bitmap.createBitmap(mbitmap, 0, 0, mbitmap.getWidth(),
                    mbitmap.getHeight(), matrix, true);
            return publicAppendImage(tempBitmap, align, width >= 180 ? PrintTypeEnum.QRCODE_BIG : PrintTypeEnum.QRCODE_SMALL);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e1) {
            e1.printStackTrace();
            return -1003;
        }
    }

    /**
     * Margin must be 0-40 and ecLevel 0-3, else -1003; a margin of 0 becomes 1. Scaling and the
     * 180 threshold match the shorter overload.
     */
    @Override
    public int appendQRcode(String qrcode, int width, int margin, int ecLevel, AlignEnum align) {
        try {
            if (TextUtils.isEmpty(qrcode) || width <= 0 || margin < 0 || margin > 40 || ecLevel < 0 || ecLevel > 3
                    || align == null) {
                return -1003;
            }
            if (margin == 0) {//默认给1
                margin = 1;
            }
            String path = mContext.getFilesDir().getAbsolutePath() + File.separator + "tmpQrcode.png";
            int qr = GenCode.genQrcode(qrcode, margin, ecLevel, 2, path);
            if (qr != 0) {
                return -1003;
            }
            // 取生成的二维码
            Bitmap mbitmap = BitmapFactory.decodeFile(path);
            File file = new File(path);
            file.delete();
            // 2.对生成的图片进行处理(缩放)
            Matrix matrix = new Matrix();
            float ratio = width / (float) mbitmap.getWidth();
            matrix.postScale(ratio, ratio);
            Bitmap tempBitmap = Bitmap.createBitmap(mbitmap, 0, 0, mbitmap.getWidth(),
                    mbitmap.getHeight(), matrix, true);
            return publicAppendImage(tempBitmap, align, width >= 180 ? PrintTypeEnum.QRCODE_BIG : PrintTypeEnum.QRCODE_SMALL);
        } catch (Exception e1) {
            e1.printStackTrace();
            return -1003;
        }
    }

    /**
     * Negative distances are ignored. The device is opened and closed around the feed, and
     * completion is awaited only if the feed is accepted. Nothing is reported back to the caller.
     */
    @Override
    public void feedPaper(int pix) {
        if (pix < 0) {
            return;
        }
        if (pix >= 0) {
            int errorCode;
            try {
                Ddi.ddi_thmprn_open();
                errorCode = Ddi.ddi_thmprn_feed_paper(pix);
                if (errorCode == 0) {
                    waitForFinish();
                }
                Ddi.ddi_thmprn_close();
            } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e1) {
                e1.printStackTrace();
            }

        }
    }

    /**
     * Feeds the same model-dependent distance as handlePrintOver. On a failed feed the device is
     * reopened to read the status, and convertStatus then only logs it, since nothing is returned.
     */
    @Override
    public void cutPaper() {
        int errorCode;
        try {
            Ddi.ddi_thmprn_open();
            errorCode = Ddi.ddi_thmprn_feed_paper(Build.MODEL.equals("G870") ? 90 : 140);
            if (errorCode == 0) {
                errorCode = waitForFinish();
                Ddi.ddi_thmprn_close();
            } else {
                Ddi.ddi_thmprn_close();
                Ddi.ddi_thmprn_open();
                errorCode = Ddi.ddi_thmprn_get_status();
                Ddi.ddi_thmprn_close();
                convertStatus(errorCode);
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e1) {
            e1.printStackTrace();

        }
    }

    /**
     * 同步等待打印完成
     */
    private int waitForFinish() {
        int status;
        do {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            status = convertStatus(Ddi.ddi_thmprn_get_status());
        } while (status == -1009);// 未打印完
        return status;
    }

    /**
     * 转换状态码,显示对用户友好的
     */
    private int convertStatus(int inStatus) {
        // Raw 1 maps to 0, 2 to -1009 (the busy value waitForFinish waits on), 3 to -1005, 4 to
        // -1008 and -4 to -1010; every other value becomes -1001.
        int outStatus;
        switch (inStatus) {
            case 1:
                outStatus = 0;
                break;
            case 2:
                outStatus = -1009;
                break;
            case 3:
                outStatus = -1005;
                break;
            case 4:
                outStatus = -1008;
                break;
            case -4:
                outStatus = -1010;
                break;
            default:
                // 未知其他状态码
                outStatus = -1001;
                break;
        }
        LogUtils.debug("convertStatus in {},out {}", inStatus, outStatus);
        return outStatus;
    }

    /**
     * 特殊字符\n处理
     */
    private void dealLineBreak(String printContent, PrinterData printerData) {
        // 按换行符拆分打印
        Pattern pattern = Pattern.compile("\n"); // 规则
        // Queues one clone of the template per line, and empty lines between newlines become
        // entries with empty text. A trailing empty segment is dropped. For example, "A\n\nB\n"
        // yields "A", "" and "B", and "\nA" yields "" and "A".
        Matcher matcher = pattern.matcher(printContent);
        int startStr = 0;
        PrinterData printerDataTemp;
        while (matcher.find()) {
            String text0 = printContent.substring(startStr, matcher.start());
            if (!TextUtils.isEmpty(text0)) {
                printerDataTemp = (PrinterData) printerData.clone();
                printerDataTemp.setText(text0);
                printerDatas.add(printerDataTemp);
            } else {
                printerDataTemp = (PrinterData) printerData.clone();
                printerDataTemp.setText("");
                printerDatas.add(printerDataTemp);
            }
            // Adding 1 skips the one-character newline matched by the pattern.
            startStr = matcher.start() + 1;
        }
        String text0 = printContent.substring(startStr);
        if (!TextUtils.isEmpty(text0)) {
            printerDataTemp = (PrinterData) printerData.clone();
            printerDataTemp.setText(text0);
            printerDatas.add(printerDataTemp);
        }
    }

}
