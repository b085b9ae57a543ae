/*
 * Carries one HTTP response body, which stays empty rather than null until it is set.
 */
package com.pelnedor.data;

import lombok.Data;

/**
 * HTTP 응답 본문
 */
@Data
public class LHttpResponse {
	
	private String payload = ""; // 응답 본문
	
}
