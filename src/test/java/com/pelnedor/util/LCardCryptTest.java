/*
 * Round-trips one card number through LCommonUtil.encrypt and decrypt for every card code in
 * CASES. It checks the output length, that only BC_CARD output starts with the readable number,
 * and that a single blank decrypts to empty. It also checks that card_key_yn N gives padded plain
 * text and that SEED matches a fixed known answer.
 */
package com.pelnedor.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.pelnedor.crypt.KISA_SEED_ECB;
import com.pelnedor.data.LCardCode;

class LCardCryptTest {

	static final String CARD_NO = "1234567812345678";
	static final String HEX_KEY = "00112233445566778899aabbccddeeff";

	/** 카드사, 키, startLength, limit */
	static final Object[][] CASES = {
			{LCardCode.BC_CARD, "", 16, 20},
			{LCardCode.SAMSUNG_CARD, "samsung-kms-key", 16, 64},
			{LCardCode.LOTTE_CARD, "lottecardkey1234", 16, 64},
			{LCardCode.NH_CARD, HEX_KEY, 16, 32},
			{LCardCode.SHINHAN_CARD, HEX_KEY, 16, 64},
			{LCardCode.HYUNDAI_CARD, HEX_KEY, 16, 32},
			{LCardCode.HANA_CARD, HEX_KEY, 16, 44},
			{LCardCode.KB_CARD, HEX_KEY, 16, 44},
	};

	@Test
	void cardNumbersComeBackForEachCompany() throws Exception {
		// 농협은 마지막 패딩 블록을 잘라 보내고, 복호화 때 tailfix 로 돌려받는다
		String nhTailfix = LCommonUtil.byteArrayToHex(KISA_SEED_ECB.SEED_ECB_Encrypt(LCommonUtil.hexaToByteArray(HEX_KEY), new byte[0], 0, 0));

		for (Object[] c : CASES) {
			LCardCode code = (LCardCode) c[0];
			String key = (String) c[1];
			String enc = LCommonUtil.encrypt(code, key, CARD_NO, (int) c[2], (int) c[3], ' ', "utf-8", "Y");
			// The encrypted text must always be exactly the limit long, for example 44 for
			// HANA_CARD and KB_CARD, or 20 for BC_CARD.
			assertEquals((int) c[3], enc.length(), code.name());
			assertEquals(code == LCardCode.BC_CARD, enc.startsWith(CARD_NO), code.name());
			String tailfix = code == LCardCode.NH_CARD ? nhTailfix : "";
			assertEquals(CARD_NO, LCommonUtil.decrypt(code, key, enc, tailfix, "utf-8", "Y"), code.name());
			// A single blank, the pad character, must decrypt to an empty string for every card
			// code.
			assertEquals("", LCommonUtil.decrypt(code, key, " ", tailfix, "utf-8", "Y"), code.name());
		}
	}

	@Test
	void plainNumberIsPaddedWithoutKey() {
		assertEquals(CARD_NO + "    ", LCommonUtil.encrypt(LCardCode.KB_CARD, HEX_KEY, CARD_NO, 16, 20, ' ', "utf-8", "N"));
		for (Object[] c : CASES) {
			String enc = LCommonUtil.encrypt((LCardCode) c[0], (String) c[1], CARD_NO, 16, 20, ' ', "utf-8", "N");
			// Only outputs that start with the plain number are decrypted back; the rest are not
			// checked here.
			if (enc.startsWith(CARD_NO)) {
				assertEquals(CARD_NO, LCommonUtil.decrypt((LCardCode) c[0], (String) c[1], enc, "", "utf-8", "N"), c[0].toString());
			}
		}
	}

	@Test
	void seedMatchesKnownAnswer() throws Exception {
		byte[] plain = LCommonUtil.hexaToByteArray("000102030405060708090a0b0c0d0e0f");
		byte[] enc = KISA_SEED_ECB.SEED_ECB_Encrypt(new byte[16], plain, 0, 16);
		// Only the first 32 hex digits, the first block, are compared, because the output carries
		// a second, padding block.
		assertEquals("5ebac6e0054e166819aff1cc6d346cdb", LCommonUtil.byteArrayToHex(enc).substring(0, 32));
		assertArrayEquals(plain, KISA_SEED_ECB.SEED_ECB_Decrypt(new byte[16], enc, 0, enc.length));
	}

	@Test
	void wrongKeyGivesNoNumber() {
		String enc = LCommonUtil.encrypt(LCardCode.SHINHAN_CARD, HEX_KEY, CARD_NO, 16, 64, ' ', "utf-8", "Y");
		assertNotEquals(CARD_NO, LCommonUtil.decrypt(LCardCode.SHINHAN_CARD, "ffeeddccbbaa99887766554433221100", enc, "", "utf-8", "Y"));
	}
}
