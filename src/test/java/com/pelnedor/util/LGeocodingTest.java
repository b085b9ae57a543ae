/*
 * Starts GeocodingServer on a free port and points the URLs in settings.json at it by replacing
 * port 18080. The tests expect geocoding to try the address first and the phone number second,
 * returning [x, y]. They expect an empty array when geocodingYn is N, when the key header name is
 * wrong, or when nothing answers at the URL.
 */
package com.pelnedor.util;

import static org.junit.jupiter.api.Assertions.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import geocoding.GeocodingServer;

class LGeocodingTest {

	static HttpServer server;
	static String settingsText;

	@BeforeAll
	static void startStandIn() throws Exception {
		// Port 0 lets the system choose a free port, which each test reads back through
		// getAddress.
		server = GeocodingServer.start(0);
		settingsText = LCommonUtil.getTemplateFile("src/main/resources/settings.json");
	}

	@AfterAll
	static void stopStandIn() {
		server.stop(0);
	}

	static JSONObject settings(int port) {
		return new JSONObject(settingsText.replace(":18080/", ":" + port + "/"));
	}

	@Test
	void addressThenPhoneGiveXY() {
		JSONObject settings = settings(server.getAddress().getPort());
		JSONArray byAddress = LCommonUtil.geocoding(settings, "서울특별시 중구 세종대로 110", "051-888-1000");
		assertEquals(126.9784, byAddress.getDouble(0));
		assertEquals(37.5666, byAddress.getDouble(1));
		assertEquals(byAddress.toString(), LCommonUtil.geocodingAddress(settings, "서울특별시 중구 세종대로 110", "").toString());

		JSONArray byPhone = LCommonUtil.geocoding(settings, "부산 어딘가", "051-888-1000");
		assertEquals("[129.075,35.1798]", byPhone.toString());
		assertEquals(byPhone.toString(), LCommonUtil.geocodingKeyword(settings, "", "(051) 888 1000").toString());

		// When both lookups miss, the result is an empty array, not null.
		assertTrue(LCommonUtil.geocoding(settings, "없는 주소", "010-0000-0000").isEmpty());
		assertTrue(LCommonUtil.geocodingAddress(settings, "없는 주소", "").isEmpty());
	}

	@Test
	void nothingIsAskedUnlessSwitchedOnOrAnswered() {
		JSONObject off = settings(server.getAddress().getPort());
		off.getJSONObject("geocoding").put("geocodingYn", "N");
		assertTrue(LCommonUtil.geocoding(off, "서울특별시 중구 세종대로 110", "").isEmpty());
		assertTrue(LCommonUtil.geocodingKeyword(off, "", "02-120-0000").isEmpty());

		JSONObject noKey = settings(server.getAddress().getPort());
		// Under another header name the request carries no Authorization header, so the server
		// answers 401 with plain text, and geocoding must still give empty.
		noKey.getJSONObject("geocoding").put("apiKeyName", "X-Other");
		assertTrue(LCommonUtil.geocoding(noKey, "서울특별시 중구 세종대로 110", "02-120-0000").isEmpty());

		// Nothing listens on port 1, so the request fails and the result must be empty.
		assertTrue(LCommonUtil.geocoding(settings(1), "서울특별시 중구 세종대로 110", "02-120-0000").isEmpty());
	}

	@Test
	void addressIsRefined() {
		// The expected text has the -0 suffix and the last word removed, with one trailing space
		// left.
		assertEquals("중구 세종대로 110 ", LCommonUtil.refineAddr("중구 세종대로 110-0 일반"));
		assertNull(LCommonUtil.refineAddr(null));
	}
}
