/*
 * Encrypts or decrypts a slice of a byte array with SEED in CBC mode and PKCS#5 padding. It uses
 * the BouncyCastle provider object held by KISA_SEED_ECB, and the two public methods differ only
 * in the cipher mode they pass.
 */
package com.pelnedor.crypt;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SEED-128 CBC 암복호화, PKCS#5 패딩 (BouncyCastle SEED)
 */
public class KISA_SEED_CBC {

	public static byte[] SEED_CBC_Encrypt(byte[] pbszUserKey, byte[] pbszIV, byte[] pbszPlainText, int offset, int length) throws GeneralSecurityException {
		return seed(Cipher.ENCRYPT_MODE, pbszUserKey, pbszIV, pbszPlainText, offset, length);
	}

	public static byte[] SEED_CBC_Decrypt(byte[] pbszUserKey, byte[] pbszIV, byte[] pbszCipherText, int offset, int length) throws GeneralSecurityException {
		return seed(Cipher.DECRYPT_MODE, pbszUserKey, pbszIV, pbszCipherText, offset, length);
	}

	private static byte[] seed(int mode, byte[] key, byte[] iv, byte[] data, int offset, int length) throws GeneralSecurityException {
		// A new Cipher is made on every call, so calls share no cipher state. SEED needs a 16-byte
		// key and CBC a 16-byte IV, or init throws.
		Cipher c = Cipher.getInstance("SEED/CBC/PKCS5Padding", KISA_SEED_ECB.BC);
		c.init(mode, new SecretKeySpec(key, "SEED"), new IvParameterSpec(iv));
		return c.doFinal(data, offset, length);
	}
}
