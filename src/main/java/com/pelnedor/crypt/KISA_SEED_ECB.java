/*
 * Encrypts or decrypts length bytes from offset with SEED in ECB mode and PKCS#5 padding.
 * Encrypted output is always whole 16-byte blocks, one block longer when the input already fills
 * whole blocks. Decryption throws on input that is not whole blocks or has bad padding.
 */
package com.pelnedor.crypt;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * SEED-128 ECB 암복호화, PKCS#5 패딩 (BouncyCastle SEED)
 */
public class KISA_SEED_ECB {
	/**
	 * One provider instance is shared with KISA_SEED_CBC. Because it is passed to getInstance
	 * directly, it need not be registered with Security.
	 */
	static final Provider BC = new BouncyCastleProvider();

	public static byte[] SEED_ECB_Encrypt(byte[] pbszUserKey, byte[] pbszPlainText, int offset, int length) throws GeneralSecurityException {
		return seed(Cipher.ENCRYPT_MODE, pbszUserKey, pbszPlainText, offset, length);
	}

	public static byte[] SEED_ECB_Decrypt(byte[] pbszUserKey, byte[] pbszCipherText, int offset, int length) throws GeneralSecurityException {
		return seed(Cipher.DECRYPT_MODE, pbszUserKey, pbszCipherText, offset, length);
	}

	private static byte[] seed(int mode, byte[] key, byte[] data, int offset, int length) throws GeneralSecurityException {
		Cipher c = Cipher.getInstance("SEED/ECB/PKCS5Padding", BC);
		c.init(mode, new SecretKeySpec(key, "SEED"));
		return c.doFinal(data, offset, length);
	}
}
