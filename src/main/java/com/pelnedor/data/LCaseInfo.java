package com.pelnedor.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Data;

/**
 * Null fields are left out of JSON, but totalCount is a primitive and is always written, as 0 when
 * unset. Unknown incoming fields are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class LCaseInfo {
	
	private String requestCaseId; // 요청 케이스 ID
	private String requestId;     // 요청 ID
	private String vendor;		  // 등록사별 코드
	private String caseId;		  // 케이스 ID
	private String storeId;		  // 저장순번
	private int totalCount;		  // 속한 요청의 총 개수
	private String responseDetail; // 상세코드
	private String from;		 // 검색범위 시작 날짜
	private String to;		     // 검색범위 종료 날짜
	private String patientId;    // 요청자 ID
	private String cardNumber;   // 카드번호
	private String approvalNumber; // 승인번호
	private String approvalTime; // 승인일시
	private String storeNumber;  // 가맹점번호
	private String storeName;	 // 가맹점명
	private String storeAddress; // 가맹점주소
	private String storeRegistrationNumber; // 가맹점사업자번호
	private String useDate; // 매출일
	/**
	 * Kept as text; nothing here parses or validates it as a number.
	 */
	private String useAmount; // 매출액(승인금액)
	private String registerNumber; // 주민번호, 사업자번호
	private String pinNumber; // PIN
	private String name; // 회원 이름
	private String isForeigner; // 외국인 여부

}
