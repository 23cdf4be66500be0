package com.tallevo.kbz.ui.qr_pay;

/**
 * Hilt entry point through which the component injects QRHistoryFragment.
 */
public interface QRHistoryFragment_GeneratedInjector {
  void injectQRHistoryFragment(QRHistoryFragment qRHistoryFragment);
}
