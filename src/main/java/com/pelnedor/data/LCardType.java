/*
 * Lists five card categories, each with a four-digit code, a label and a card-type string. The
 * code and card-type values are identical for every constant, so parseCode and parseType return
 * the same constant for the same input.
 */
package com.pelnedor.data;

/**
 * 0001	신용 및 체크카드
 * 0002	법인지정카드
 * 0003	법인공용카드
 * 0004	기명선불카드
 * 0005	미제공(기타)
 *
 */
public enum LCardType {
	
	CREDIT_CARD			("0001", "신용 및 체크카드"	, "0001"),
	CORPORATE_NAME_CARD	("0002", "법인지정카드"		, "0002"),
	CORPORATE_PUBLIC_CARD	("0003", "법인공용카드"	, "0003"),
	SIGNATURE_PREPAID_CARD	("0004", "기명선불카드"	, "0004"),
	ETC_CARD	("0005", "미제공(기타)"				, "0005");
	
	private String code;
	private String message;
	private String cardType;

    private LCardType(String code, String message, String cardType) {
        this.code = code;
        this.message = message;
        this.cardType = cardType;
    }

    public String getCode() { return code; }

    public String getMessage() { return message; }
    
    public String getCardType() { return cardType; }
    
    public static LCardType parseCode(String code) {
        for (LCardType lCardType : LCardType.values()) {
            if (lCardType.getCode().equals(code)) {
                return lCardType;
            }
        }
        return null;
    }
    
    /**
     * Uses an exact string match with no trimming: "0003" gives CORPORATE_PUBLIC_CARD, while "3"
     * or null gives null.
     */
    public static LCardType parseType(String cardType) {
    	for(LCardType lCardType : LCardType.values()) {
    		if(lCardType.getCardType().equals(cardType)) {
    			return lCardType;
    		}
    	}
		return null;
    	
    }

}
