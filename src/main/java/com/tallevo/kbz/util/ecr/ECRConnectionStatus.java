/*
 * Four connection states; the enum defines no transitions between them.
 */
package com.tallevo.kbz.util.ecr;

public enum ECRConnectionStatus {
    CREATED,
    CONNECTED, DISCONNECTED,IDLE
}
