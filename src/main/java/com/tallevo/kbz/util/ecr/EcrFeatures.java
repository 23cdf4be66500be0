/*
 * Empty interface; it declares no methods, so implementing it adds no behaviour.
 */
package com.tallevo.kbz.util.ecr;

public interface EcrFeatures {
}
