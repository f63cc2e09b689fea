/*
 * Empty interface that declares no methods; the order notifier sends through a different
 * ShortMessageService type from another package.
 */
package com.lanlador.communicate.shortmessage;

public interface ShortMessageService {
	
}
