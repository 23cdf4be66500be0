package com.evtevik.checkxread.util;

import java.io.Serializable;

/**
 * Magnetic-stripe part of a card read, held by CardInfo. Nothing reads or writes its details
 * yet, so it carries none.
 */
public class MAGCardInfo implements Serializable {
}
