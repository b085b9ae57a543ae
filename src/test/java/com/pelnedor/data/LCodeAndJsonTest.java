/*
 * Checks the data package's code enums and JSON records. The parse methods must find constants by
 * code and give null for unknown or null codes. Jackson must write records without null fields,
 * ignore unknown fields when reading, and keep LHeaderVO values through a write and read.
 */
package com.pelnedor.data;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

class LCodeAndJsonTest {

	@Test
	void codesAreLookedUp() {
		assertEquals(LCardCode.LOTTE_CARD, LCardCode.parseCode("0003"));
		assertEquals(LCardCode.SHINHAN_CARD, LCardCode.parseEiss(366));
		assertEquals(LCardType.CORPORATE_PUBLIC_CARD, LCardType.parseCode("0003"));
		assertEquals(LCardType.ETC_CARD, LCardType.parseType("0005"));
		assertEquals(LOperation.STORE_USAGE_RECV_3002, LOperation.parseCode("3002"));
		assertEquals(LResponseCode.NOT_EXISTS_DATA, LResponseCode.parseCode("3000"));
		// LResponseCode.parseCode also matches the text ACCEPTED, not only four-digit codes.
		assertEquals(LResponseCode.ACCEPTED, LResponseCode.parseCode("ACCEPTED"));
	}

	@Test
	void unknownCodesGiveNull() {
		assertNull(LCardCode.parseCode("0009"));
		assertNull(LCardCode.parseEiss(999));
		assertNull(LCardType.parseCode(null));
		assertNull(LCardType.parseType("0006"));
		assertNull(LOperation.parseCode("5000"));
		assertNull(LResponseCode.parseCode("9010"));
	}

	@Test
	void recordsGoToJsonAndBack() throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		LCaseInfo caseInfo = new LCaseInfo();
		caseInfo.setCaseId("C1");
		caseInfo.setUseAmount("15000");
		LInterworking interworking = new LInterworking();
		interworking.setRequestId("R1");
		interworking.setCaseInfo(caseInfo);

		String json = mapper.writeValueAsString(interworking);
		// The expected text fixes the field order. It also shows that the unset int totalCount is
		// written as 0, while unset string fields are left out.
		assertEquals("{\"requestId\":\"R1\",\"caseInfo\":{\"caseId\":\"C1\",\"totalCount\":0,\"useAmount\":\"15000\"}}", json);
		// An extra field is spliced in front to show that unknown properties are ignored on
		// reading.
		assertEquals(interworking, mapper.readValue(json.replace("{\"requestId\"", "{\"extra\":1,\"requestId\""), LInterworking.class));

		LHeaderVO header = new LHeaderVO("0000000064", "TX00000001", "1001", "0003", "memo");
		header.setResultCode(LResponseCode.SUCCESS);
		LHeaderVO back = mapper.readValue(mapper.writeValueAsString(header), LHeaderVO.class);
		// The total length, given to the constructor as ten-digit text, comes back as the number
		// 64.
		assertEquals(64, back.getTotalLength());
		assertEquals("1001", back.getWorkCode());
		assertEquals(LResponseCode.SUCCESS, back.getResultCode());
		assertFalse(mapper.writeValueAsString(new LCaseInfo()).contains("null"));
	}
}
