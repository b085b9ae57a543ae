/*
 * Sends one GET carrying a single header through one shared OkHttpClient and returns the body
 * text. On any failure it logs the stack trace and returns an empty body.
 */
package com.pelnedor.util;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.pelnedor.data.LHttpResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 호출 util
 */
public class LOkUrlUtil {
	private static Logger log = LoggerFactory.getLogger(LOkUrlUtil.class);
	private static OkHttpClient client = new OkHttpClient();

	/**
	 * 헤더 하나를 붙여 GET 호출한다. 실패하면 빈 payload 를 돌려준다.
	 *
	 * @param url
	 * @param headerName
	 * @param headerValue
	 * @return 응답 본문
	 */
	public static LHttpResponse get(String url, String headerName, String headerValue) {
		LHttpResponse resp = new LHttpResponse();
		// try-with-resources closes the response, which releases its connection. A non-2xx status
		// still yields its body text, since only exceptions leave the payload empty.
		try (Response response = client.newCall(new Request.Builder().url(url).header(headerName, headerValue).build()).execute()) {
			resp.setPayload(response.body().string());
		} catch (Exception e) {
			log.error("Exception : " + ExceptionUtils.getStackTrace(e));
		}
		return resp;
	}
}
