package com.bravobex.push;

/**
 * 可推送对象
 */
public interface Pushable {
}
