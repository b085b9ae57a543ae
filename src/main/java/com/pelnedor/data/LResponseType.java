/*
 * A plain enum; the tests tie each constant to particular result codes.
 */
package com.pelnedor.data;

/**
 * 카드사 응답코드를 HTTP 전송 결과로 옮긴 값 (LCommonUtil.setCaseInfo)
 */
public enum LResponseType {
	OK, ACCEPTED, BAD_REQUEST_DATA, SUBSCRIPTION_NOT_EXISTS, SERVICE_UNAVAILABLE
}
