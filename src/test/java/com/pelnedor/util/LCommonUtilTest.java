/*
 * Pins LCommonUtil's fixed-width message format and helpers: a 54-byte outgoing header, and
 * parsing of a received header that starts with a ten-digit length. It also covers replies built
 * from a parsed header, mapping result codes onto LResponseType, padding, picking a key row by
 * card code, and whole-file reads. Charset diagnostics written to System.err are checked last.
 */
package com.pelnedor.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.pelnedor.data.LCaseInfo;
import com.pelnedor.data.LHeaderVO;
import com.pelnedor.data.LOperation;
import com.pelnedor.data.LResponseCode;
import com.pelnedor.data.LResponseType;

class LCommonUtilTest {

	/**
	 * A received header is the outgoing header with the ten-digit total length put in front.
	 */
	static LHeaderVO receivedHeader() {
		byte[] header = LCommonUtil.markHeader("TX00000001", "1001", "0003", "memo");
		return LCommonUtil.parseHeader(("0000000064" + new String(header)).getBytes());
	}

	@Test
	void headerIsBuiltAndReadBack() {
		byte[] header = LCommonUtil.markHeader("TX00000001", "1001", "0003", "memo");
		assertEquals(54, header.length);
		// The fields are length 10, transaction id 10, work code 4 and card code 4, which is 28
		// bytes. The memo fills the other 26 bytes with trailing spaces, which trim removes.
		assertEquals("0000000091TX0000000110010003memo", new String(header).trim());

		LHeaderVO vo = receivedHeader();
		assertEquals(64, vo.getTotalLength());
		assertEquals("TX00000001", vo.getTransactionId());
		assertEquals("1001", vo.getWorkCode());
		assertEquals("0003", vo.getCardCode());
		assertEquals("memo", vo.getReservedMemo());

		// The outgoing form lacks the leading length, so parseHeader is expected to give null for
		// it.
		assertNull(LCommonUtil.parseHeader(header));
	}

	@Test
	void replyIsBuiltByCodeAndByOperation() throws Exception {
		// The leading 68 counts the whole reply including its own ten digits: 10 + 10 + 10 + 4 + 4
		// + 26 + 4. The header's work code 1001 is replaced by 1003, and the four-digit result
		// code comes last.
		String expected = "0000000068" + "0000000091" + "TX00000001" + "1003" + "0003"
				+ LCommonUtil.rpad("memo", 26, ' ') + "3000";
		byte[] byCode = LCommonUtil.sendData("1003", LResponseCode.NOT_EXISTS_DATA, receivedHeader());
		byte[] byOperation = LCommonUtil.sendData(LOperation.CARD_USAGE_SEND_1003, LResponseCode.NOT_EXISTS_DATA, receivedHeader());
		assertEquals(expected, new String(byCode));
		// Passing the LOperation constant or its four-digit code must produce identical bytes.
		assertEquals(expected, new String(byOperation));
	}

	@Test
	void resultCodesMapToResponseTypes() {
		LCaseInfo caseInfo = new LCaseInfo();
		// With a header, SUCCESS gives ACCEPTED and the count lands in totalCount; with work code
		// 1002 and 0000, the result is OK.
		assertEquals(LResponseType.ACCEPTED, LCommonUtil.setCaseInfo(receivedHeader(), caseInfo, LResponseCode.SUCCESS, 7));
		assertEquals(7, caseInfo.getTotalCount());
		assertEquals(LResponseType.OK, LCommonUtil.setCaseInfo("1002", caseInfo, "0000", 3));
		assertEquals(3, caseInfo.getTotalCount());

		// Failure codes also store that code's message in responseDetail. An unknown 9999 gives
		// SERVICE_UNAVAILABLE with FAILURE's message.
		assertEquals(LResponseType.SERVICE_UNAVAILABLE, LCommonUtil.setCaseInfo("1002", caseInfo, "9999", 0));
		assertEquals(LResponseCode.FAILURE.getMessage(), caseInfo.getResponseDetail());
		assertEquals(LResponseType.SUBSCRIPTION_NOT_EXISTS, LCommonUtil.setCaseInfo(receivedHeader(), caseInfo, LResponseCode.NOT_EXISTS_DATA, 0));
		assertEquals(LResponseCode.NOT_EXISTS_DATA.getMessage(), caseInfo.getResponseDetail());
		assertEquals(LResponseType.BAD_REQUEST_DATA, LCommonUtil.setCaseInfo("1002", caseInfo, "2001", 0));
		assertEquals(LResponseType.BAD_REQUEST_DATA, LCommonUtil.setCaseInfo(receivedHeader(), caseInfo, LResponseCode.INVALID_NAME, 0));
		assertEquals(LResponseCode.INVALID_NAME.getMessage(), caseInfo.getResponseDetail());
	}

	@Test
	void fieldsArePaddedAndCut() {
		// lpad fills on the left and rpad on the right. rpad also cuts longer text, so abcdef at
		// width 4 gives abcd, and a null String gives empty text rather than padding.
		assertEquals("007", LCommonUtil.lpad("7", 3, '0'));
		assertEquals("ab  ", LCommonUtil.rpad("ab", 4, ' '));
		assertEquals("abcd", LCommonUtil.rpad("abcdef", 4, ' '));
		assertArrayEquals("007".getBytes(), LCommonUtil.lpad("7".getBytes(), 3, '0'));
		assertArrayEquals("ab  ".getBytes(), LCommonUtil.rpad("ab".getBytes(), 4, ' '));
		assertEquals("", LCommonUtil.lpad((String) null, 3, '0'));
	}

	@Test
	void cryptKeyRowIsPickedByCardCode() {
		List<Map<String, String>> rows = List.of(
				Map.of("card_code", "0001", "card_key", "k1", "card_key_type", "SEED", "charset", "euc-kr", "card_key_yn", "N"),
				Map.of("card_code", "0003", "card_key", "k3", "card_key_type", "SEED", "charset", "utf-8", "card_key_yn", "Y"));
		// The expected result joins card_key, card_key_type, charset and card_key_yn of the row
		// whose card_code matches. An unmatched code gives empty text.
		assertEquals("k3,SEED,utf-8,Y", LCommonUtil.getCryptKey(receivedHeader(), rows));
		assertEquals("k1,SEED,euc-kr,N", LCommonUtil.getCryptKey("0001", rows));
		assertEquals("", LCommonUtil.getCryptKey("0008", rows));
	}

	@Test
	void filesAreReadWhole(@TempDir Path dir) throws Exception {
		Path file = Files.writeString(dir.resolve("a.txt"), "line1\nline2\n");
		// Lines are joined without separators, so line breaks are lost, and a missing file reads
		// as empty.
		assertEquals("line1line2", LCommonUtil.getTemplateFile(file.toString()));
		assertEquals("", LCommonUtil.getTemplateFile(dir.resolve("none.txt").toString()));

		// getReadFile resolves a bare name against getJarPath, so the file is written into that
		// folder first.
		Path besideJar = Path.of(new LCommonUtil().getJarPath(), "beside-jar-test.txt");
		Files.writeString(besideJar, "beside");
		assertEquals("beside", LCommonUtil.getReadFile("beside-jar-test.txt"));
		assertEquals("", LCommonUtil.getReadFile("none-beside-jar.txt"));
	}

	@Test
	void charsetDiagnosticsAreLogged() {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// System.err is swapped for a buffer and restored in finally, because checkCharset and
		// testCharset print their findings there.
		System.setErr(new PrintStream(out, true));
		try {
			byte[] data = "카드 결제내역 정보를 요청합니다. 가맹점 카드결제내역 응답".getBytes(StandardCharsets.UTF_8);
			LCommonUtil.checkCharset(data);
			LCommonUtil.testCharset(data);
		} finally {
			System.setErr(err);
		}
		String log = out.toString();
		assertTrue(log.contains("Detected encoding = UTF-8"), log);
		// The expected output names the detected encoding and a conversion line of source charset,
		// target charset and text.
		assertTrue(log.contains("charset:utf-8 => euc-kr => 카드"), log);
	}
}
