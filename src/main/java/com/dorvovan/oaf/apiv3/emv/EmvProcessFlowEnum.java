package com.dorvovan.oaf.apiv3.emv;

/**
 * How far emvProcess runs: the whole transaction, or reading the application data only.
 */
public enum EmvProcessFlowEnum {
    EMV_PROCESS_FLOW_STANDARD,
    /**
     * A read-only run that does not carry the transaction through.
     */
    EMV_PROCESS_FLOW_READ_APPDATA
}
