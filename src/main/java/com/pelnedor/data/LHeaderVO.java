/*
 * Holds a message header made of a length string, transaction, work and card codes, a reserved
 * field, a date range, a response code and paging counts. Jackson skips null fields when writing
 * and ignores unknown properties when reading. The four code getters trim their values, and
 * getTotalLength parses lengthStr on every call. Those fields must therefore be set before the
 * getters run, including when Jackson serializes the object through them.
 */
package com.pelnedor.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class LHeaderVO {
	
	private String lengthStr;	// 길이 문자열
	private int totalLength;	// 길이
	private String transactionId; // 업무코드
	private String workCode; 	// 업무구분코드
	private String cardCode; 	// 카드코드
	private String reservedMemo; // 예비
	private String startDt; 
	private String endDt;
	private LResponseCode resultCode; // 응답코드
	private int totcnt;
	private int curcnt;
	private int curpage;
	private int totpage;
	
	
	/**
	 * Leaves all String and enum fields null and all int fields zero.
	 */
	public LHeaderVO() {
		super();
	}
	
	/**
	 * Leaves lengthStr null, so getTotalLength throws NumberFormatException until setLengthStr is
	 * called.
	 */
	public LHeaderVO(String transactionId, String workCode, String cardCode, String reservedMemo) {
		
		this.transactionId = transactionId;
		this.workCode = workCode;
		this.cardCode = cardCode;
		this.reservedMemo = reservedMemo;
		
	}
	
	public LHeaderVO(String lengthStr, String transactionId, String workCode, String cardCode, String reservedMemo) {
		
		this.lengthStr = lengthStr;
		this.transactionId = transactionId;
		this.workCode = workCode;
		this.cardCode = cardCode;
		this.reservedMemo = reservedMemo;
		
	}

	/**
	 * Trims on every read, so a null transactionId throws NullPointerException; the same holds for
	 * the next three getters.
	 */
	public String getTransactionId() {
		return transactionId.trim();
	}
	
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
	public String getWorkCode() {
		return workCode.trim();
	}
	public void setWorkCode(String workCode) {
		this.workCode = workCode;
	}
	public String getCardCode() {
		return cardCode.trim();
	}
	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}
	public String getReservedMemo() {
		return reservedMemo.trim();
	}
	public void setReservedMemo(String reservedMemo) {
		this.reservedMemo = reservedMemo;
	}

	public String getStartDt() {
		return startDt;
	}

	public void setStartDt(String startDt) {
		this.startDt = startDt;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public LResponseCode getResultCode() {
		return resultCode;
	}

	public void setResultCode(LResponseCode resultCode) {
		this.resultCode = resultCode;
	}

	public String getLengthStr() {
		return lengthStr;
	}

	public void setLengthStr(String lengthStr) {
		this.lengthStr = lengthStr;
	}

	/**
	 * Recomputes the value from lengthStr each time and overwrites totalLength: "" gives 0 and
	 * "0042" gives 42, while null, spaces or letters throw NumberFormatException.
	 */
	public int getTotalLength() {
		if("".equals(lengthStr)) {
			totalLength = 0;
		} else {
			totalLength = Integer.parseInt(lengthStr);
		}
		return totalLength;
	}

	/**
	 * The stored value is replaced on the next getTotalLength call, so only lengthStr decides what
	 * that getter returns.
	 */
	public void setTotalLength(int totalLength) {
		this.totalLength = totalLength;
	}

	public int getTotcnt() {
		return totcnt;
	}

	public void setTotcnt(int totcnt) {
		this.totcnt = totcnt;
	}

	public int getCurcnt() {
		return curcnt;
	}

	public void setCurcnt(int curcnt) {
		this.curcnt = curcnt;
	}

	public int getCurpage() {
		return curpage;
	}

	public void setCurpage(int curpage) {
		this.curpage = curpage;
	}

	public int getTotpage() {
		return totpage;
	}

	public void setTotpage(int totpage) {
		this.totpage = totpage;
	}

	
}
