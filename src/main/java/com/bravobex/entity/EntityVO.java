/*
 * Marker interface that declares no methods for its implementers.
 */
package com.bravobex.entity;

public interface EntityVO {

}
