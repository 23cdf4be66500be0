/*
 * Entry point Hilt's component uses to inject fields into an AutoSettleService.
 */
package com.tallevo.kbz.service;

public interface AutoSettleService_GeneratedInjector {
  void injectAutoSettleService(AutoSettleService autoSettleService);
}
