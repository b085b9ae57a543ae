/*
 * Maps result codes exchanged in replies to named outcomes with Korean messages. "0000" means
 * success, 2xxx codes reject input values, and 3xxx codes report lookups that found no data or
 * more than one match. 9xxx codes flag invalid fields, with "9999" as the generic failure.
 * parseCode resolves a received code string to its constant.
 */
package com.pelnedor.data;

public enum LResponseCode {

    SUCCESS                         ("0000", "성공"),

    // 입력 값 에러 코드
    NOT_EXISTS_PEOPLE               ("2000", "요청하신 이름과 주민등록번호는 사용자가 존재하지 않습니다."),
    NOT_EXISTS_APPLICATION_NO       ("2001", "요청하신 승인건은 존재하지 않습니다."),
    NOT_EXISTS_BUSINESSUS_NO        ("2002", "요청하신 사업자번호는 없는 번호입니다."),
    NOT_DIFFERENCE_MEMBER_NAME      ("2003", "요청하신 이름과 카드사에 등록된 이름이 상이합니다. (카드사에 등록된 회원명 전송)"),
    NOT_EXISTS_STORE_NO             ("2004", "요청하신 가맹점번호는 없는 번호입니다."),

    // 응답 값 에러 코드
    NOT_EXISTS_DATA                 ("3000", "해당 검색기간 동안 카드사용 내역이 존재하지 않습니다."),
    NOT_EXISTS_APPROVAL_OWNER       ("3001", "해당 승인건에 대한 소유주가 존재하지 않습니다. (무기명 카드 등)"),
    NOT_EXISTS_OWNER_DATA           ("3002", "해당 검색기간 동안 소유주(방문자) 내역이 존재하지 않습니다."),
    DUPLICATE_DATA                  ("3003", "검색 결과 2명 이상입니다."),
    SEARCH_MULTI_DATA               ("3004", "검색 결과 가맹점이 2개 이상입니다."),
    NOT_REPLY_CARD_INTERNAL_AFFAIRS ("3005", "카드사 내부 사정 상 회신할 수 없는 가맹점입니다."),

    // Error
    INVALID_TRANSACTION_ID          ("9000", "트랜잭션 ID 값을 확인해 주세요."),
    INVALID_NAME                    ("9001", "대상자의 이름 값을 확인해 주세요."),
    INVALID_REGISTER_NO             ("9002", "대상자의 주민등록번호 값을 확인해 주세요."),
    INVALID_START_AT                ("9003", "검색기간 시작일 값을 확인해 주세요."),
    INVALID_END_AT                  ("9004", "검색기간 종료일 값을 확인해 주세요."),
    INVALID_CARD_APPLICATION_NO     ("9005", "승인번호 값을 확인해 주세요."),
    INVALID_CARD_APPLICATION_DATE   ("9006", "승인날짜 값을 확인해 주세요."),
    INVALID_BUSINESSUS_NO           ("9007", "사업자번호의 값을 확인해 주세요."),

    FAILURE                         ("9999", "실패"),
    /**
     * ACCEPTED is the only constant whose code is not four digits. Its code and message are both
     * the literal text, so parseCode matches it only on the exact string "ACCEPTED".
     */
    ACCEPTED                        ("ACCEPTED","ACCEPTED")
    ;

    private String code;
    private String message;

    LResponseCode(String code, String message) {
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
     * Works the same way as the lookup in the operation enum and returns the first constant whose
     * code equals the argument. It returns null for null input or for an unlisted code such as
     * "9008".
     */
    public static LResponseCode parseCode(String code) {
        for(LResponseCode lResponseCode : values()) {
            if(lResponseCode.getCode().equals(code)) {
                return lResponseCode;
            }
        }
        return null;
    }
}
