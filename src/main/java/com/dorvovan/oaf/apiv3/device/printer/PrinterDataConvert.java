/*
 * Renders a list of print items into 1-bit BMP images on a private background thread and hands
 * each image to a Handler supplied by the caller. convert starts the thread and posts MSG_START.
 * Each MSG_START takes the next item, queues one or more MSG_CONVERT messages for it and then
 * queues the next MSG_START, so every piece of one item is converted before the next item begins.
 * Each MSG_CONVERT draws its piece onto a bitmap 384 pixels wide and encodes it as BMP bytes. When
 * the list is used up, MSG_OVER notifies the caller and stops the thread.
 */
package com.dorvovan.oaf.apiv3.device.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dorvovan.common.LogUtils;
import com.xinguodu.ddiinterface.Ddi;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PrinterDataConvert {
    /**
     * Message codes handled on the conversion thread; a caller can send MSG_TERMINATE through
     * getHandler to stop early.
     */
    public static final int MSG_START = 0; // 开始转换
    public static final int MSG_CONVERT = 1; // 转换bmp
    public static final int MSG_OVER = 2; // 转换结束
    public static final int MSG_TERMINATE = 3; // 终止转换

    /**
     * Canvases use ARGB_8888, and toBmpBytes reads their pixels back as RGB to threshold them.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * Shared by the measuring and drawing of every item, so setTypeface changes it for all later
     * work.
     */
    private final Paint paint;


    /**
     * Handler on the conversion thread; null before convert and again once MSG_OVER or
     * MSG_TERMINATE has been handled.
     */
    private Handler mHandler;
    private List<PrinterData> printerDataList;
    /**
     * Passed to ConvertFactory for each item; null until setTypeface is called.
     */
    private Typeface typeface;
    /**
     * When true, toBmpBytes rounds each image height up to a multiple of 8 with white rows;
     * decided once in the constructor.
     */
    private boolean isSupply8 = false;

    /**
     * Carries a converter and an item, or one wrapped line of it, as the obj of a MSG_CONVERT
     * message.
     */
    private class ConvertBean {
        Convert convert;
        PrinterData printerData;

        ConvertBean(Convert convert, PrinterData printerData) {
            this.convert = convert;
            this.printerData = printerData;
        }
    }

    /**
     * The caller's list is not copied; synchronizedList only wraps it, so later changes to that
     * list are seen here.
     */
    public PrinterDataConvert(List<PrinterData> printerData) {
        printerDataList = Collections.synchronizedList(printerData);
        paint = new Paint();
        paint.setTypeface(Typeface.create("宋体", Typeface.NORMAL));
        paint.setColor(Color.BLACK);
        paint.setLinearText(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        setIsSupply8();
    }

    /**
     * Sets both the paint used for measuring and drawing and the typeface given to ConvertFactory
     * for items started afterwards.
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        paint.setTypeface(typeface);
    }

    /**
     * Returns null before convert is called and after the conversion thread has finished or been
     * terminated.
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Each call starts a new thread and replaces mHandler. For each image the caller's handler
     * gets what=0, with arg1 = item type and obj = the bytes, then what=1 once all items are done.
     */
    public void convert(final Handler printerHandler) {
        final Iterator<PrinterData> it = printerDataList.iterator();

        HandlerThread handlerThread = new HandlerThread("Printer_Convert");
        handlerThread.start();

        mHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_START:
                        LogUtils.error("sdk_handler_MSG_START, 当前线程：{}", Thread.currentThread());
                        // The iterator is only advanced on this thread, so items are taken
                        // strictly in list order.
                        if (it.hasNext()) {
                            PrinterData printerData = it.next();
                            handleStart(printerData);
                        } else {
                            // An empty list goes straight to MSG_OVER, so the caller still gets
                            // the finished message.
                            sendEmptyMessage(MSG_OVER);
                        }
                        break;
                    case MSG_CONVERT:
                        LogUtils.error("sdK_handler_MSG_CONVERT, 当前线程：{}", Thread.currentThread());
                        ConvertBean convertBean = ConvertBean.class.cast(msg.obj);
                        handleConvert(convertBean.convert, convertBean.printerData, printerHandler);
                        break;
                    case MSG_OVER:
                        LogUtils.error("sdK_handler_MSG_OVER");
                        handleOver(printerHandler);
                        break;
                    case MSG_TERMINATE:
                        handleTerminate();
                        break;
                }

                super.handleMessage(msg);
            }
        };

        Message message = mHandler.obtainMessage(MSG_START);
        mHandler.sendMessage(message);
    }

    private void handleTerminate() {
        // Pending messages are removed and quit discards the rest of the queue, so the caller
        // never receives the what=1 finished message after a terminate.
        mHandler.removeMessages(MSG_START);
        mHandler.removeMessages(MSG_CONVERT);
        mHandler.removeMessages(MSG_OVER);
        mHandler.getLooper().quit();
        mHandler = null;
    }

    private void handleOver(Handler printerHandler) {
        Message message = printerHandler.obtainMessage(1, 0, 0);
        printerHandler.sendMessage(message);
        // quitSafely lets messages that are already due finish before the looper stops.
        mHandler.getLooper().quitSafely();
        mHandler = null;
    }

    private void handleConvert(Convert convert, PrinterData printerData, Handler printerHandler) {
        // The bytes end with one extra byte, the item's ddi print type; see toFormatBmpBytes.
        byte[] imageBytes = toFormatBmpBytes(convert, printerData);
        Message message = printerHandler.obtainMessage(0, printerData.getType(), 0, imageBytes);
        printerHandler.sendMessage(message);
    }

    /**
     * Types other than 0 and 1 queue nothing, so such items are skipped with no message to the
     * caller.
     */
    private void handleStart(PrinterData printerData) {
        Convert convert = ConvertFactory.createConvert(printerData, typeface);
        // Type 0 is text and may be split into several lines; type 1 is sent as one image.
        if (printerData.getType() == 0) {
            // 如果marginleft+文字宽度超过384，需要自动换行
            if (convert.getTextWidth(paint, printerData, printerData.getText()) + printerData.getMarginLeft() > 384) {
                // 超长的话,超出屏幕的字符用多次打印
                char[] chars = printerData.getText().toCharArray();
                int width = 0;
                int index = 0;
                // Greedy wrap by character width: a piece ends just before the character that
                // pushes the running width past 384 - marginLeft. Example: with marginLeft 0 and
                // characters 24 pixels wide, 16 fit, so at i = 16 the width reaches 408, chars 0
                // to 15 become one line and counting restarts at 24.
                for (int i = 0; i < chars.length; i++) {
                    int charWidth = convert.getFontWidth(paint, printerData, chars[i]);
                    width += charWidth;
                    if (width > 384 - printerData.getMarginLeft()) {
                        // 超出屏幕 ，打印
                        String str = printerData.getText().substring(index, i);
                        PrinterData printerData1 = (PrinterData) printerData.clone();
                        printerData1.setText(str);
                        // Only the last piece keeps the right-hand text; earlier full lines drop
                        // it.
                        printerData1.setRightText(null);
                        Message message = mHandler.obtainMessage(MSG_CONVERT, new ConvertBean(convert, printerData1));
                        mHandler.sendMessage(message);
                        index = i;
                        width = charWidth;
                    }
                }

                // If index is still 0, no split point was found and the item is sent whole.
                if (index != 0) {
                    // 不够一行的字符打印
                    String str = printerData.getText().substring(index, printerData.getText().length());
                    PrinterData printerData1 = (PrinterData) printerData.clone();
                    printerData1.setText(str);
                    Message message = mHandler.obtainMessage(MSG_CONVERT, new ConvertBean(convert, printerData1));
                    mHandler.sendMessage(message);
                } else {
                    Message message = mHandler.obtainMessage(MSG_CONVERT, new ConvertBean(convert, printerData));
                    mHandler.sendMessage(message);
                }
            } else {
                Message message = mHandler.obtainMessage(MSG_CONVERT, new ConvertBean(convert, printerData));
                mHandler.sendMessage(message);
            }
        } else if (printerData.getType() == 1) {
            Message message = mHandler.obtainMessage(MSG_CONVERT, new ConvertBean(convert, printerData));
            mHandler.sendMessage(message);
        }
        // Queued after this item's MSG_CONVERT messages, so the next item starts only after they
        // are handled.
        mHandler.sendEmptyMessage(MSG_START);
    }

    private Bitmap toBitmap(Convert convert, PrinterData printerData) {
        // Width is fixed at 384 pixels; height is the text height or the source bitmap height,
        // plus letter spacing as extra rows.
        Bitmap bitmap = Bitmap.createBitmap(384, printerData.getType() == 0
                ? convert.getTextHeight(paint, printerData) + printerData.getLetterSpacing() : printerData.getBitmap().getHeight() + printerData.getLetterSpacing(), BITMAP_CONFIG);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The filter clears no flags and turns on anti-aliasing and bitmap filtering for every
        // draw on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        convert.drawToBitmap(bitmap, canvas, paint, 0, printerData);
        return bitmap;
    }

    /**
     * The probe passes null and 0; any Exception, UnsatisfiedLinkError or NoSuchMethodError from
     * it turns on height padding, and only a normal return leaves it off.
     */
    private void setIsSupply8() {
        // 根据是否存在该方法来判断是否需要8对齐
        try {
            Ddi.ddi_thmprn_print_oneBitBMPImageByBuffer_adjustSpacing(null, 0);
        } catch (Exception | UnsatisfiedLinkError | NoSuchMethodError e) {
            LogUtils.error("ddi_thmprn_print_oneBitBMPImageByBuffer_adjustSpacing is not exist");
            isSupply8 = true;
        }
    }

    /**
     * The result is the BMP file followed by one byte holding the item's ddi print type, so its
     * length is the BMP size plus 1.
     */
    private byte[] toFormatBmpBytes(Convert convert, PrinterData printerData) {
        byte[] bmpBytes = toBmpBytes(toBitmap(convert, printerData));
        byte[] finalBytes = new byte[bmpBytes.length + 1];
        System.arraycopy(bmpBytes, 0, finalBytes, 0, bmpBytes.length);
        finalBytes[bmpBytes.length] = printerData.getDdiPrtType();
        return finalBytes;
    }

    /**
     * Encodes a BMP with 1 bit per pixel and a two-entry palette, with rows stored bottom-up as a
     * positive height requires. It recycles srcMap, so the bitmap cannot be used afterwards.
     */
    private byte[] toBmpBytes(Bitmap srcMap) {
        int w = srcMap.getWidth();
        int h = srcMap.getHeight();
        // 8对齐
        if (isSupply8) {
            // Example: a height of 45 becomes (52 >> 3) << 3 = 48.
            h = (h + 7) >> 3 << 3;
        }
        // Rows are padded to 4-byte boundaries: width 384 gives (415 & ~31) >> 3 = 48 bytes.
        final int LINE_BYTE = ((w + 31) & (~31)) >> 3;
        // 54 bytes of file and info headers plus 8 bytes of palette; width 384 and height 48 give
        // 48 * 48 + 62 = 2366 bytes.
        final int FILE_BYTE = LINE_BYTE * h + 54 + 8;   //添加255|255颜色表项

        ByteBuffer byteBuffer = ByteBuffer.allocate(FILE_BYTE);
        //写文件头
        writeWord(byteBuffer, 0x4D42);        //0-1: bfType
        writeDword(byteBuffer, FILE_BYTE);  //2-5: bfSize;
        writeWord(byteBuffer, 0);             //6-7: bfReserved1;
        writeWord(byteBuffer, 0);             //8-9: bfReserved2;
        writeDword(byteBuffer, 54 + 8); //添加255|255颜色表项//10-13: bfOffbits;

        //写位图信息行
        writeDword(byteBuffer, 40);      //14-17: biSize;
        writeLong(byteBuffer, w);      //18-21: biWidth;
        writeLong(byteBuffer, h);      //22-25: biHeight;
        writeWord(byteBuffer, 1);        //bcPlanes
        writeWord(byteBuffer, 1);             //28-29: biBitCount;
        writeDword(byteBuffer, 0);       //biCompression
        writeDword(byteBuffer, LINE_BYTE * h);  //biSizeImage
        writeLong(byteBuffer, 0);         //biXPelsPerMeter
        writeLong(byteBuffer, 0);         //biYPelsPerMeter
        writeDword(byteBuffer, 0);       //biClrUsed
        writeDword(byteBuffer, 0);       //biClrImportant

        // Palette entries are stored little-endian as blue, green, red and reserved, so index 0 is
        // black and index 1 is white.
        writeLong(byteBuffer, 0xFF000000);//添加0|0颜色表项(黑点)
        writeLong(byteBuffer, 0xFFFFFFFF);//添加255|255颜色表项(白点)

        // Rows are stored bottom-up, so these white padding rows, written first, become the bottom
        // of the printed image.
        if (isSupply8) {
            // 填充空白数据，8的倍数
            byte[] values = new byte[(h - srcMap.getHeight()) * LINE_BYTE];
            Arrays.fill(values, (byte) 255);
            byteBuffer.put(values);
        }

        byte[] buffer = byteBuffer.array();
        // Pixel rows start after the headers, the palette and any padding rows; they are written
        // by index into the backing array, not through the buffer position.
        int bufOffset = byteBuffer.position();

        // 写数据
        int[] pixels = new int[srcMap.getWidth() * srcMap.getHeight()];
        srcMap.getPixels(pixels, 0, srcMap.getWidth(), 0, 0, srcMap.getWidth(), srcMap.getHeight());
        int count, temp;
        // 每行的位数，按字节对齐
        int padding = LINE_BYTE * 8;
        // Source row i, counted from the top, goes to stored row j = height - 1 - i.
        for (int i = 0, j = srcMap.getHeight() - 1; i < srcMap.getHeight(); i++, j--) {
            count = 0;
            temp = 0;
            int index = 0;
            int finalValue = 0;
            while (count < padding) {
                if (count < w) {
                    index = i * w + count;
                    int red = Color.red(pixels[index]);
                    int green = Color.green(pixels[index]);
                    int blue = Color.blue(pixels[index]);
                    // A pixel whose average RGB is above 180 becomes 1 (white), otherwise 0
                    // (black); alpha is ignored.
                    finalValue = ((red + green + blue) / 3 > 180) ? 1 : 0;
                    temp = temp << 1;
                    temp |= finalValue;
                } else {
                    // Bits between the width and the padded row length are 0, the black index;
                    // with width 384 there are none.
                    temp = temp << 1;
                }
                count++;
                if ((count % 8) == 0) {
                    // Every 8 bits make one byte, with the leftmost pixel in the most significant
                    // bit; (count >> 3) - 1 is that byte's index within the row.
                    buffer[LINE_BYTE * j + bufOffset + (count >> 3) - 1] = (byte) temp;
                    temp = 0;
                }
            }
        }
        srcMap.recycle();
        return buffer;
    }

    /**
     * Writes the low 16 bits little-endian.
     */
    private static void writeWord(ByteBuffer os, int b) {
        os.put((byte) (b & 0xFF));
        os.put((byte) ((b >> 8) & 0xFF));
    }

    /**
     * Writes the low 32 bits little-endian; writeLong does exactly the same.
     */
    private static void writeDword(ByteBuffer os, long b) {
        os.put((byte) ((b) & 0xFF));
        os.put((byte) ((b >> 8) & 0xFF));
        os.put((byte) ((b >> 16) & 0xFF));
        os.put((byte) ((b >> 24) & 0xFF));
    }

    private static void writeLong(ByteBuffer os, long b) {
        os.put((byte) (b & 0xFF));
        os.put((byte) ((b >> 8) & 0xFF));
        os.put((byte) ((b >> 16) & 0xFF));
        os.put((byte) ((b >> 24) & 0xFF));
    }
}
