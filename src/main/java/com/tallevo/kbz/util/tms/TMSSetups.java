/*
 * Declares TMS parameter setup from either a Sirius response with an update record and EMV
 * parameter operation, or from a path. It also declares helpers that build version strings and
 * turn a version code into a list of strings.
 */
package com.tallevo.kbz.util.tms;

import com.tallevo.kbz.config.data.model.TMSUpdate;
import com.evtevik.baselib.emv.EmvParamOperation;
import com.evtevik.baselib.network.model.sirius.SiriusResponse;

import java.util.ArrayList;

public interface TMSSetups {
    void initParams(SiriusResponse siriusResponse, TMSUpdate tmsUpdate, EmvParamOperation emvParamOperation);

    void initParams(String path);

    String generateFinalVersion();

    String getPayHardwareVersion();

    String getRomVersion();

    ArrayList<String> convertToArray(String versionCode);
}
