/*
 * Runs SEED ECB over a whole array after copying the first 16 key bytes into the static RoundKey
 * array that both methods share.
 */
package com.pelnedor.crypt;

import java.security.GeneralSecurityException;

/**
 * 롯데카드 SEED ECB 암복호화, 16자리 키 문자열의 byte 를 그대로 키로 쓴다 (KISA_SEED_ECB)
 */
public class LotteCard_KISA {

	public static byte[] RoundKey = new byte[16];	// 라운드 키

	/**
	 * 사용자 키로 라운드 키를 채운다.
	 */
	public static void SeedRoundKey(byte[] roundKey, byte[] userKey) {
		// Copies exactly roundKey.length bytes. A key shorter than 16 bytes throws
		// ArrayIndexOutOfBoundsException, and bytes past the 16th are ignored.
		System.arraycopy(userKey, 0, roundKey, 0, roundKey.length);
	}

	public static byte[] encrypt(byte[] data, byte[] key) throws GeneralSecurityException {
		SeedRoundKey(RoundKey, key);
		return KISA_SEED_ECB.SEED_ECB_Encrypt(RoundKey, data, 0, data.length);
	}

	public static byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException {
		SeedRoundKey(RoundKey, key);
		return KISA_SEED_ECB.SEED_ECB_Decrypt(RoundKey, data, 0, data.length);
	}
}
