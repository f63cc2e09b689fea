/*
 * Stateless helper; each call builds its own key and cipher.
 */
package com.lanlador.beautiHouse.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密，结果为 Base64 文本
 */
public class DesUtil {

	public static String encrypt(String data, String key) throws Exception {
		// DESKeySpec takes the first 8 UTF-8 bytes of key, ignores the rest, and throws
		// InvalidKeyException when there are fewer than 8.
		DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		// PKCS5 pads to 8-byte blocks: 5 bytes of data become 8 bytes of ciphertext, which is 12
		// Base64 characters.
		return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
	}
}
