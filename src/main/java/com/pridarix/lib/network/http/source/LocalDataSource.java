/*
 * Declares an empty interface, so implementers take on no methods.
 */
package com.pridarix.lib.network.http.source;

public interface LocalDataSource {
}
