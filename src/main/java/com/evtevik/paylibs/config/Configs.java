/*
 * Holds fixed terminal defaults: six-digit serial, starting batch and invoice numbers, plus two
 * input-style flags, all read through getters with no setters.
 */
package com.evtevik.paylibs.config;

public class Configs {

	private static final Configs instance = new Configs();

	public static Configs getInstance() {
		return instance;
	}

	/**
	 * Static, so it belongs to the class rather than the shared instance, and any code can change
	 * it.
	 */
	public static boolean isConfigKeyboardDot = true;
	
	private boolean IS_SETTING_NEW_INPUT_TYPE = true;
	private String SERIAL_NUM = "000001";
	private String BATCHNUM_START = "000001";
	private String INVOICE_NUM = "000001";
	
	public String INVOICE_NUM() {
		return INVOICE_NUM;
	}

	public String SERIAL_NUM() {
		return SERIAL_NUM;
	}

	public boolean IS_SETTING_NEW_INPUT_TYPE() {
		return IS_SETTING_NEW_INPUT_TYPE;
	}

	public String BATCHNUM_START() {
		return BATCHNUM_START;
	}
	
}
