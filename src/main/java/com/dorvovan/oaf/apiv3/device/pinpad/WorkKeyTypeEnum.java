package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * Working (session) keys stored under a master key.
 */
public enum WorkKeyTypeEnum {
    /**
     * There are four work key kinds, and the key index table keeps four work key real index
     * columns for each master key.
     */
    PINKEY,
    MACKEY,
    TDKEY,
    ENCRYPTIONKEY
}
