/*
 * An empty final class with no members, state or behaviour of its own.
 */
package com.tallevo.kbz;

public final class MyApplication_ComponentTreeDeps {
}
