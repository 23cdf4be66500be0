/*
 * An empty checked exception type that adds no fields, message or constructors of its own.
 */
package com.evtevik.paylibs.network.exception;

@SuppressWarnings("unused")
public class ReversalException extends Exception{

}
