/*
 * Wraps a native barcode engine as an ImageDecoder: the constructor starts the engine for a frame
 * size, open sets search limits and the enabled symbologies, decode runs the engine on a YUV frame
 * and returns the decoded bytes as hex, and close disconnects the engine. One DecodeResult is
 * reused across all decode calls.
 */
package com.dorvovan.oaf.apiv3.device.scanner;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.srt.decoder.DecodeResult;
import com.srt.decoder.Decoder;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

class NtjDecoder implements ImageDecoder {

	private Decoder mDecoder;
	private DecodeResult mDecodeResult = new DecodeResult();
	/**
	 * True only when the engine's init returned 1, false when it returned 2.
	 */
	private boolean isNtjHardwareDecoder;
	
	NtjDecoder(int width, int height) {
		mDecoder = new Decoder();
		int initResult = mDecoder.InitDecoderEngine(width, height);
		LogUtils.info("初始化纽特捷返回{}", initResult);
		// the engine reports 1 or 2 on success; anything else is unsupported
		if (initResult != 1 && initResult != 2) {
			// The engine is released here because the throw leaves the caller no object to close.
			mDecoder.disconnectFromDecoder();
			throw new UnsupportedOperationException();
		}
		isNtjHardwareDecoder = initResult == 1;
	}

	@Override
	public void open(Set<SymbolEnum> symbols) {
		mDecoder.setDecodeSearchLimit(200);
		mDecoder.setDecodeAttemptLimit(400);

		// With a null set nothing is disabled, so the default list below is added to whatever the
		// engine already has enabled.
		if (symbols != null) {
			EnumSet<SymbolEnum> symbolEnums = EnumSet.allOf(SymbolEnum.class);
			LogUtils.info("设置码制 {}", symbols);
			// Everything is disabled first so that only the requested set stays enabled, and an
			// empty set leaves none enabled.
			for (SymbolEnum se : symbolEnums) {
				mDecoder.disableSymbology(se.ordinal());
			}
			for (SymbolEnum se : symbols) {
				mDecoder.enableSymbology(se.ordinal());
			}
		} else {
			//EAN8、UPC-E、UPC-A、EAN13、复合码制、RSS、 CODABAR、CODE39、CODE93、CODE128、PDF417、QR二维码、数据矩阵
			mDecoder.enableSymbology(SymbolEnum.EAN8.ordinal());
			mDecoder.enableSymbology(SymbolEnum.UPCE0.ordinal());
			mDecoder.enableSymbology(SymbolEnum.UPCE1.ordinal());
			mDecoder.enableSymbology(SymbolEnum.UPCA.ordinal());
			mDecoder.enableSymbology(SymbolEnum.EAN13.ordinal());
			mDecoder.enableSymbology(SymbolEnum.COMPOSITE.ordinal());
			mDecoder.enableSymbology(SymbolEnum.RSS.ordinal());

			mDecoder.enableSymbology(SymbolEnum.CODABAR.ordinal());
			mDecoder.enableSymbology(SymbolEnum.CODE39.ordinal());
			mDecoder.enableSymbology(SymbolEnum.CODE93.ordinal());
			mDecoder.enableSymbology(SymbolEnum.CODE128.ordinal());

			mDecoder.enableSymbology(SymbolEnum.PDF417.ordinal());
			mDecoder.enableSymbology(SymbolEnum.QR.ordinal());
			mDecoder.enableSymbology(SymbolEnum.DATAMATRIX.ordinal());

		}
	}

	@Override
	public String decode(byte[] yuv, int width, int height) {
		mDecoder.RunDecodeImage(yuv, mDecodeResult, width, height);
		// Only the first length bytes of the reused buffer belong to this frame; for example, a
		// length of 5 gives 10 hex characters.
		if (mDecodeResult.length > 0) {
			return ByteUtils.byteArray2HexString(Arrays.copyOfRange(mDecodeResult.byteBarcodeData, 0, mDecodeResult.length));
		}
		return null;
	}

	@Override
	public void close() {
		mDecoder.disconnectFromDecoder();
	}
}
