/*
 * Kinds of push message; NewOrderPush gets its own notification title.
 */
package com.bravobex.push;

public enum PushType {
   NewOrderPush,
}
