/*
 * Singleton ESC/POS printer driver that builds a job in an EscPosUtil command buffer and sends it
 * over a CommInterface, which open(Context) obtains as a USB CDC link from DeviceHelper. Callers
 * open the link, call printerInit to create the buffer, append text, images, codes and formatting,
 * then call startPrint, which flattens the buffer into bytes, writes them, and replaces the buffer
 * with an empty one for the next job. All methods share mCommInterface and escPosUtil. getStatus
 * and the listener variant of startPrint poll for a reply byte and map three particular values to
 * -1005.
 */
package com.dorvovan.external.device;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.comm.CommInterface;
import com.dorvovan.external.protocol.OnFrameListener;
import com.dorvovan.external.utils.DeviceHelper;
import com.dorvovan.external.utils.EscPosUtil;
import com.dorvovan.external.utils.ImageUtils;

import java.util.Arrays;
import java.util.Vector;

public class PrinterDevice implements Device {
    private Context mContext;
    private CommInterface mCommInterface;
    /**
     * Set only by the Context-based open methods, and cleared on failure or close, so a non-null
     * value means a USB link is already open.
     */
    private CommInterface mUsbCdc = null;
    /**
     * Null until printerInit runs; the formatting setters and appendPrnStr do nothing or return -1
     * until then.
     */
    private EscPosUtil escPosUtil;
    /**
     * Used only by open(Context); changed through setUsbConfig.
     */
    private int mPid = 0xC401;
    private int mVid = 0x294A;

    private static PrinterDevice instance = new PrinterDevice();

    private PrinterDevice() {
    }

    public static PrinterDevice getInstance() {
        return instance;
    }

    public void setUsbConfig(int vid, int pid) {
        mPid = pid;
        mVid = vid;
    }


    /**
     * Returns 0 at once if a link is already held, -1 if DeviceHelper finds no device, otherwise
     * the commOpen result.
     */
    public int open(Context context) {
        int ret = -1;
        mContext = context;
        if (mUsbCdc == null) {
            mUsbCdc = DeviceHelper.getUsbCdc(mContext, mVid, mPid);
            if (mUsbCdc != null) {
                ret = open(mUsbCdc);
                if (ret != 0) {
                    // Clearing the handle on failure lets the next call retry discovery instead of
                    // taking the early return-0 path.
                    mUsbCdc = null;
                }
            }
        } else {
            return 0;
        }
        return ret;
    }

    /**
     * Any existing link is closed first so the new serial parameters take effect on a fresh open.
     */
    public int open(Context context, int baudRate, int dataBits, int stopBits, int parity) {
        int ret = -1;


        mContext = context;
        if (mUsbCdc != null) {
            close();
        }
        DeviceHelper.setParameters(baudRate, dataBits, stopBits, parity);

        // This overload always uses these fixed IDs; values from setUsbConfig are not read here.
        mUsbCdc = DeviceHelper.getUsbCdc(mContext, 0x294A, 0xC401);

        if (mUsbCdc != null) {
            ret = open(mUsbCdc);
            if (ret != 0) {
                mUsbCdc = null;
            }
        } else {
            return -1;
        }
        return ret;
    }


    @Override
    public int open(CommInterface commInterface) {
        int ret;
        if (commInterface == null) {
            LogUtils.debug("commInterface null");
            return -2;
        }
        mCommInterface = commInterface;
        mCommInterface.commClose();
        ret = mCommInterface.commOpen();
        if (ret != 0) {
            LogUtils.debug("commOpen err = {}", ret);
        }
        return ret;
    }

    /**
     * Defaults to feeding three lines after the initialize command.
     */
    public void printerInit() {
        LogUtils.debug("Enter printerInit");
        printerInit((byte) 0x03);
    }

    /**
     * Discards any pending commands by starting a new buffer, then queues printer initialization,
     * the line feed and centre alignment.
     */
    public void printerInit(byte feedLines) {
        LogUtils.debug("Enter printerInit");
        escPosUtil = new EscPosUtil();

        /* Initialize the printer */
        escPosUtil.addInitializePrinter();
        escPosUtil.addPrintAndFeedLines(feedLines);
        escPosUtil.addSelectJustification(EscPosUtil.JUSTIFICATION.CENTER);
    }

    public int appendPrnStr(String prnStr, String fontCode) {
        LogUtils.debug("Enter appendPrnStr");
        if (escPosUtil == null) {
            return -1;
        }

        // A newline is appended so each call prints as its own line.
        prnStr = prnStr + "\n";
        /* Print text */
        escPosUtil.addText(prnStr, fontCode);
        return 0;
    }

    /**
     * Same as the two-argument form with the text encoded as GBK.
     */
    public int appendPrnStr(String prnStr) {
        LogUtils.debug("Enter appendPrnStr");
        if (escPosUtil == null) {
            return -1;
        }
        prnStr = prnStr + "\n";
        /* Print text */
        escPosUtil.addText(prnStr, "GBK");
        return 0;
    }

    /**
     * @param bmp    image
     * @param nWidth target width in dots, rounded up to a multiple of 8
     * @param mode   only bit 0 is used: 0: normal; 1: double width
     */
    public void appendBitmap(Bitmap bmp, int nWidth, int mode) {
        LogUtils.debug("Enter appendBitmap");
        if (bmp != null) {
            byte[] command;
            int width;
            int height;

            // Rounds up to whole bytes of 8 dots, for example 380 becomes 384.
            nWidth = (nWidth + 7) / 8 * 8;
            // Keeps the aspect ratio; a 400 by 200 bitmap at width 384 gives height 192.
            height = bmp.getHeight() * nWidth / bmp.getWidth();

            byte[] bmpBytes = ImageUtils.bitmapToBWPix(ImageUtils.resizeImage(ImageUtils.toGrayscale(bmp), nWidth, height));
            width = nWidth;
            // Height is recomputed from the pixel array, which holds one entry per dot, so 384 by
            // 192 gives 73728 entries.
            height = bmpBytes.length / width;
            command = ImageUtils.pixToEscRastBitImageCmd(bmpBytes);

            int len = width / 8;
            // Width in bytes and height in dots are sent low byte first; width 384 gives 48, 0 and
            // height 192 gives 192, 0.
            byte[] one = new byte[]{0x1D, 'v', '0', (byte) (mode & 0x01), (byte) (len % 256), (byte) (len / 256),
                    (byte) (height % 256), (byte) (height / 256)};

            escPosUtil.addArrayToCommand(one);
            escPosUtil.addArrayToCommand(command);
        } else {
            LogUtils.debug("bmp.  null ");
        }
    }

    /**
     * Queues barcode height, width and HRI position, then the symbol; requires printerInit to have
     * created the buffer.
     */
    public void appendBarcode(String msg, int barcodeWidth, int barcodeHeight,
                              EscPosUtil.HRI_POSITION hriPosition, EscPosUtil.BARCODE_TYPE bcType) {
        LogUtils.debug("Enter appendCodeBar");
        /* Set the height of the barcodes */
        escPosUtil.addSetBarcodeHeight((byte) barcodeHeight);

        /* Set the width of the barcodes */
        escPosUtil.addSetBarcodeWidth((byte) barcodeWidth);

        /* Select print position of '1D' barcodes' bar code characters */
        escPosUtil.addSelectPrintingPositionForHRICharacters(hriPosition);

        if (bcType == EscPosUtil.BARCODE_TYPE.BARCODE_UPC_A) {
            escPosUtil.addUPCA(escPosUtil.genCodeB(msg));

        } else if (bcType == EscPosUtil.BARCODE_TYPE.BARCODE_UPC_E) {
            escPosUtil.addUPCE(escPosUtil.genCodeB(msg));

        } else if (bcType == EscPosUtil.BARCODE_TYPE.BARCODE_JAN13) {
            escPosUtil.addEAN13(escPosUtil.genCodeB(msg));

        } else if (bcType == EscPosUtil.BARCODE_TYPE.BARCODE_JAN8) {
            escPosUtil.addEAN8(escPosUtil.genCodeB(msg));

        } else if (bcType == EscPosUtil.BARCODE_TYPE.BARCODE_CODE39) {
            escPosUtil.addCODE39(escPosUtil.genCodeB(msg));

        } else if (bcType == EscPosUtil.BARCODE_TYPE.BARCODE_ITF) {
            escPosUtil.addITF(escPosUtil.genCodeB(msg));

        } else if (bcType == EscPosUtil.BARCODE_TYPE.BARCODE_CODABAR) {
            escPosUtil.addCODABAR(escPosUtil.genCodeB(msg));

        } else if (bcType == EscPosUtil.BARCODE_TYPE.BARCODE_CODE93) {
            escPosUtil.addCODE93(escPosUtil.genCodeB(msg));

        } else {
            // Any type not matched above, including null, is printed as CODE128.
            escPosUtil.addCODE128(escPosUtil.genCodeB(msg));
        }

    }

    /**
     * Queues error correction level, module size, data storage and the print command in that
     * order; requires printerInit first.
     */
    public void appendQRCode(String msg, int moduleSize) {
        LogUtils.debug("Enter appendQRCode");
        escPosUtil.addSelectErrorCorrectionLevelForQRCode((byte) 0x31);
        escPosUtil.addSelectSizeOfModuleForQRCode((byte) moduleSize);
        escPosUtil.addStoreQRCodeData(msg);
        escPosUtil.addPrintQRCode();

    }

    public void setAlign(EscPosUtil.JUSTIFICATION justification) {
        if (escPosUtil == null) {
            return;
        }
        LogUtils.debug("Enter setAlign {}", justification.toString());
        escPosUtil.addSelectJustification(justification);
    }

    public void setPrintModes(EscPosUtil.FONT font, EscPosUtil.ENABLE emphasizedMode, EscPosUtil.ENABLE underlineMode,
                              EscPosUtil.ENABLE doubleHeight, EscPosUtil.ENABLE doubleWidth) {
        if (escPosUtil == null) {
            return;
        }
        LogUtils.debug("Enter setPrintModes {}", font.toString());
        escPosUtil.addSelectPrintModes(font, emphasizedMode, underlineMode, doubleHeight, doubleWidth);
    }

    public void addSetLineSpacing(byte lineSpacing) {
        if (escPosUtil == null) {
            return;
        }
        escPosUtil.addSetLineSpacing(lineSpacing);
    }

    public void addPrintAndFeedLines(byte lines) {
        if (escPosUtil == null) {
            return;
        }
        escPosUtil.addPrintAndFeedLines(lines);
    }

    /**
     * Returns -1 if there is no buffer, no interface, or fewer bytes were written than queued; the
     * buffer is reset even when the write fails.
     */
    public int startPrint() {
        LogUtils.debug("Enter startPrint");
        if (escPosUtil == null || mCommInterface == null) {
            return -1;
        }

        // The Vector of boxed bytes is unboxed into a plain array because commWrite takes a byte
        // array and length.
        Vector<Byte> vector = escPosUtil.getCommand();
        int len = vector.size();
        byte[] data = new byte[len];
        int n = 0;
        for (byte b : vector) {
            data[n++] = b;
        }
        escPosUtil = new EscPosUtil();

        LogUtils.error(ByteUtils.byteArray2HexString(data));
        int ret = mCommInterface.commWrite(data, len);
        if (ret != len) {
            LogUtils.error("startPrint | commWrite = {}", ret);
            return -1;
        }

        return 0;
    }


    /**
     * Returns 0 once the worker thread starts; the real outcome arrives via onCommResult on that
     * thread: -1 for a short write, -1005 for the flagged status bytes, otherwise 0.
     */
    public int startPrint(final OnFrameListener onFrameListener) {
        LogUtils.debug("Enter startPrint");
        if (escPosUtil == null || mCommInterface == null || onFrameListener == null) {
            return -1;
        }

        // The buffer is snapshotted and replaced on the caller's thread before the worker starts,
        // so commands appended after this call returns go to the next job.
        final Vector<Byte> vector = escPosUtil.getCommand();
        final int len = vector.size();
        final byte[] data = new byte[len];
        int n = 0;
        for (byte b : vector) {
            data[n++] = b;
        }
        escPosUtil = new EscPosUtil();

        new Thread() {
            @Override
            public void run() {
                byte[] readBuffer = new byte[3];

                // Clears stale input first so the status read after the write reflects this job.
                mCommInterface.commClearBuffer();
                int ret = mCommInterface.commWrite(data, len);

                /* Log the sent data in chunks of 1000 bytes */
                LogUtils.error("data.length {}", data.length);

                // Loops length/1000 + 1 times; 2500 bytes logs 0-1000, 1000-2000 and 2000-2500,
                // while exactly 2000 bytes also logs an empty 2000-2000 chunk.
                for (int i = 0; i < (data.length / 1000) + 1; i++) {
                    int start = i * 1000;
                    int end = Math.min((i + 1) * 1000, data.length);
                    LogUtils.error("start {}; end {}", start, end);
                    LogUtils.error("print data {}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(data, start, end)));
                }

                if (ret != len) {
                    onFrameListener.onCommResult(-1, null);
                    return;
                }

                // Polls for up to ten seconds; if nothing arrives, readBuffer stays zeroed and the
                // result is 0.
                long starttime = System.currentTimeMillis();
                while (true) {
                    if (System.currentTimeMillis() - starttime >= 10000) {
                        break;
                    }
                    ret = mCommInterface.commRead(readBuffer, 3);
                    if (ret > 0) {
                        LogUtils.debug("commRead ret {}", ret);
                        break;
                    }
                }
                byte status = readBuffer[0];
                if (status == 0x16 || status == 0x72 || status == 0x32) {
                    ret = -1005;
                } else {
                    ret = 0;
                }
                onFrameListener.onCommResult(ret, null);
            }
        }.start();

        return 0;
    }

    /**
     * @return 0 : normal
     */
    public int getStatus() {
        int ret = -1;
        int readCnt;
        int writeCnt;
        byte status;
        byte[] readBuffer = new byte[4];
        byte[] sendBuffer = new byte[]{0x10, 0x04, 0x04};
        LogUtils.debug("Enter getStatus");
        if (isDeviceClosed()) {
            return -1;
        }
        // Clearing the input first means the first byte read is the reply to this request.
        mCommInterface.commClearBuffer();
        writeCnt = sendBuffer.length;
        ret = mCommInterface.commWrite(sendBuffer, writeCnt);

        if (ret != writeCnt) {
            LogUtils.error("getStatus | commWrite = {}", ret);
            return -1;
        } else {
            ret = 0;
        }

        long starttime = System.currentTimeMillis();
        while (true) {
            if (System.currentTimeMillis() - starttime >= 1000) {
                status = 0;
                break;
            }
            readCnt = mCommInterface.commRead(readBuffer, 4);
            if (readCnt > 0) {
                status = readBuffer[0];
                break;
            }
        }
        LogUtils.debug("getStatus status {}", String.format("0x%02X", status));
        if (status == 0x16 || status == 0x72 || status == 0x32) {
            ret = -1005;
        }

        return ret;
    }

    @Override
    public void close() {
        if (mCommInterface != null) {
            mCommInterface.commClose();
        }
        mCommInterface = null;
        mUsbCdc = null;
    }

    @Override
    public boolean isDeviceClosed() {
        if (mCommInterface == null) {
            LogUtils.debug("Device is closed!");
            return true;
        }
        return false;
    }

}
