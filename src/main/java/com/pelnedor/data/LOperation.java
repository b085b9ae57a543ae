/*
 * Maps four-digit message codes to named message types with Korean descriptions, in blocks of four
 * per inquiry kind: card usage, user info, store usage and public transport. Within each block the
 * last digit runs 0 to 3: the request sent out, the receipt result for it, the response received,
 * and the receipt result sent back. The arrow in each message shows the direction. parseCode turns
 * a received code string back into its constant.
 */
package com.pelnedor.data;

public enum LOperation {
    // 1. 사용자 카드 결제내역 요청
    CARD_USAGE_REQ_1000					("1000", "사용자 카드 결제내역 요청 (EISS -> 카드사)"),
    CARD_USAGE_RES_1001					("1001", "사용자 카드 결제내역 요청 수신 결과 (EISS <- 카드사)"),
    CARD_USAGE_RECV_1002				("1002", "사용자 카드 결제내역 응답 (EISS <- 카드사)"),
    CARD_USAGE_SEND_1003				("1003", "사용자 카드 결제내역 응답 수신 결과 (EISS -> 카드사)"),

    // 2. 카드결제 내역 기반 사용자 정보
    CARD_INFO_REQ_2000					("2000", "카드결제 내역 기반 사용자 정보 요청 (EISS -> 카드사)"),
    CARD_INFO_RES_2001					("2001", "카드결제 내역 기반 사용자 정보 요청 수신 결과 (EISS <- 카드사)"),
    CARD_INFO_RECV_2002					("2002", "카드결제 내역 기반 사용자 정보 응답 (EISS <- 카드사)"),
    CARD_INFO_SEND_2003					("2003", "카드결제 내역 기반 사용자 정보 응답 수신 결과 (EISS -> 카드사)"),

    // 3. 가맹점 카드결제 내역 정보 요청
    STORE_USAGE_REQ_3000				("3000", "가맹점 카드결제내역 정보 요청 (EISS -> 카드사)"),
    STORE_USAGE_RES_3001				("3001", "가맹점 카드결제내역 정보 요청 수신 결과 (EISS <- 카드사)"),
    STORE_USAGE_RECV_3002				("3002", "가맹점 카드결제내역 정보 응답 (EISS <- 카드사)"),
    STORE_USAGE_SEND_3003				("3003", "가맹점 카드결제내역 정보 응답 수신 결과(EISS -> 카드사)"),

    // 4. 대중교통 이용 내역 정보 요청
    PUBLIC_TRANSPORT_USAGE_REQ_4000		("4000", "대중교통 이용 내역 정보 요청 (EISS -> 카드사)"),
    PUBLIC_TRANSPORT_USAGE_RES_4001		("4001", "대중교통 이용 내역 정보 요청 수신 결과 (EISS <- 카드사)"),
    PUBLIC_TRANSPORT_USAGE_RECV_4002	("4002", "대중교통 이용 내역 정보 응답 (EISS <- 카드사)"),
    PUBLIC_TRANSPORT_USAGE_SEND_4003	("4003", "대중교통 이용 내역 정보 응답 수신 결과(EISS -> 카드사)");


    private String code;
    private String message;

    LOperation(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Scans values() in order and returns the first constant whose code equals the argument, so
     * "2002" yields CARD_INFO_RECV_2002. An unknown code or a null argument returns null rather
     * than throwing, so callers must check for null.
     */
    public static LOperation parseCode(String code) {
        for(LOperation operation : values()) {
            if(operation.getCode().equals(code)) {
                return operation;
            }
        }
        return null;
    }
}
