/*
 * Decrypts with DESede using a key stretched to 24 bytes by cycling through keybyte.
 */
package com.lanlador.beautiHouse.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES（DESede）解密；不足24字节的密钥按 K1K2K1 方式补足
 */
public class ThreeDes {

	public static byte[] decryptMode(byte[] keybyte, byte[] src) throws Exception {
		byte[] key = new byte[24];
		for (int i = 0; i < 24; i++) {
			// A 16-byte key yields bytes 0-15 then 0-7; an empty array makes the modulo divide by
			// zero, which throws ArithmeticException.
			key[i] = keybyte[i % keybyte.length];
		}
		Cipher cipher = Cipher.getInstance("DESede");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"));
		return cipher.doFinal(src);
	}
}
