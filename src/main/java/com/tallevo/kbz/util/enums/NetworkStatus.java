/*
 * Lower-case network sync states, including config-required, sync-failed and invalid-token cases.
 */
package com.tallevo.kbz.util.enums;

public enum NetworkStatus {
    loading, dismissed, enabled, disabled, requiredTerminalAndGroupConfig, requiredTerminalConfig, syncFailed, invalidToken
}
