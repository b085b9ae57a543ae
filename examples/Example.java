/*
 * Shows the library's calls in order. It builds an outgoing common header, then prepends a
 * ten-digit total length so the same bytes can be read back as a received header. It builds a
 * reply from that parsed header. It then round-trips one card number through three card codes'
 * encryption. Last, it asks the geocoding server for coordinates, first by address and then by
 * phone number.
 */
import org.json.JSONObject;

import com.pelnedor.data.LCardCode;
import com.pelnedor.data.LHeaderVO;
import com.pelnedor.data.LOperation;
import com.pelnedor.data.LResponseCode;
import com.pelnedor.util.LCommonUtil;

/**
 * How a caller uses the library: messages, card numbers and geocoding.
 * Run with examples/run.sh, after starting the geocoding stand-in (see README.md).
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// 공통헤더: 보낼 헤더, 받은 헤더, 응답 전문
		byte[] header = LCommonUtil.markHeader("TX00000001", "1001", "0002", "example");
		System.out.println("header     : [" + new String(header) + "]");
		// parseHeader reads the received form, which starts with the ten-digit total length, so
		// that prefix is put in front of the 54 outgoing bytes; the tests use the same 64.
		LHeaderVO vo = LCommonUtil.parseHeader(("0000000064" + new String(header)).getBytes());
		System.out.println("parsed     : length " + vo.getTotalLength() + ", work " + vo.getWorkCode() + ", card " + vo.getCardCode());
		byte[] reply = LCommonUtil.sendData(LOperation.CARD_USAGE_SEND_1003, LResponseCode.SUCCESS, vo);
		System.out.println("reply      : [" + new String(reply) + "]");

		// 카드번호 암복호화
		String cardNo = "1234567812345678";
		String hexKey = "00112233445566778899aabbccddeeff";
		// Each row holds a card code, its key and the output length limit for encrypt.
		// SAMSUNG_CARD takes a plain string key, while the others take the 32-digit hex key.
		Object[][] companies = {
				{LCardCode.SAMSUNG_CARD, "samsung-kms-key", 64},
				{LCardCode.HANA_CARD, hexKey, 44},
				{LCardCode.KB_CARD, hexKey, 44},
		};
		for (Object[] c : companies) {
			LCardCode code = (LCardCode) c[0];
			String enc = LCommonUtil.encrypt(code, (String) c[1], cardNo, 16, (int) c[2], ' ', "utf-8", "Y");
			// The tailfix argument is empty here; in the tests only NH_CARD needs one.
			String dec = LCommonUtil.decrypt(code, (String) c[1], enc, "", "utf-8", "Y");
			System.out.println(code.getMessage() + " : " + enc + " -> " + dec);
		}

		// 주소, 전화번호로 좌표 찾기 (geocoding stand-in)
		JSONObject settings = new JSONObject(LCommonUtil.getTemplateFile("src/main/resources/settings.json"));
		// settings.json is read from a path relative to the working directory, so this runs from
		// the project root, with the geocoding server listening at the URL that file names.
		System.out.println("address    : " + LCommonUtil.geocoding(settings, "서울특별시 중구 세종대로 110", ""));
		System.out.println("phone      : " + LCommonUtil.geocoding(settings, "", "051-888-1000"));
	}
}
