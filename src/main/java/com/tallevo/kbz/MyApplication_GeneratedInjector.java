/*
 * An interface with one method that takes a MyApplication; SingletonC implements it.
 */
package com.tallevo.kbz;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
