/*
 * Maps eight card issuers to a four-digit string code, a display name and a numeric company code,
 * and finds a constant by either code. Both lookups scan values() in declaration order and return
 * null when nothing matches, so callers must check the result.
 */
package com.pelnedor.data;

/**
 * ----------------------------------------------------------------
 * 비씨			0001				361
 * 삼성		0002				365
 * 롯데		0003				368
 * 농협		0004				371
 * 신한		0005				366
 * 현대		0006				367
 * 하나		0007				374
 * 국민		0008				381
 * ----------------------------------------------------------------
 *
 */
public enum LCardCode {
	
	BC_CARD		("0001", "BC카드"			, 361),
	SAMSUNG_CARD("0002", "삼성카드"			, 365),
	LOTTE_CARD	("0003", "롯데카드"			, 368),
	NH_CARD		("0004", "NH카드"			, 371),
	SHINHAN_CARD("0005", "신한카드"			, 366),
	HYUNDAI_CARD("0006", "현대카드"			, 367),
	HANA_CARD	("0007", "하나카드"			, 374),
	KB_CARD		("0008", "KB국민카드"		, 381);
	
	private String code;
	private String message;
	private int cardCompanyCode;

    private LCardCode(String code, String message, int cardCompanyCode) {
        this.code = code;
        this.message = message;
        this.cardCompanyCode = cardCompanyCode;
    }

    public String getCode() { return code; }

    public String getMessage() { return message; }
    
    public int getCardCompanyCode() { return cardCompanyCode; }
    
    /**
     * Matches with equals on the stored code, so a null or padded argument such as " 0001" finds
     * nothing and yields null.
     */
    public static LCardCode parseCode(String code) {
        for (LCardCode lCardCode : LCardCode.values()) {
            if (lCardCode.getCode().equals(code)) {
                return lCardCode;
            }
        }
        return null;
    }
    
    /**
     * Matches the numeric company code: 366 returns SHINHAN_CARD. The codes are distinct, so at
     * most one constant fits.
     */
    public static LCardCode parseEiss(int cardCompanyCode) {
    	for(LCardCode lCardCode : LCardCode.values()) {
    		if(lCardCode.getCardCompanyCode() == cardCompanyCode) {
    			return lCardCode;
    		}
    	}
		return null;
    	
    }

}
