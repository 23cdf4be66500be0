/*
 * Empty final class: it declares no fields, methods or constructors.
 */
package com.tallevo.kbz.ui.qr_pay;

public final class QRPayFragment$$ExternalSyntheticBackport0 {}
