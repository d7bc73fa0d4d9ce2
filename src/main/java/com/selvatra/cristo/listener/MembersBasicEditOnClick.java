/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.selvatra.cristo.listener;

public interface MembersBasicEditOnClick {
}
