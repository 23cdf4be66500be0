/*
 * Callback that receives the PayDetail of a clicked row.
 */
package com.tallevo.kbz.ui.management;

import com.evtevik.paylibs.model.PayDetail;

public interface ItemClickListener {
    void onClickCard(PayDetail payDetail);
}
