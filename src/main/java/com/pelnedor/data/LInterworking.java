/*
 * Wraps one LCaseInfo with a request ID and vendor; Lombok generates the accessors, and null
 * fields are omitted from JSON.
 */
package com.pelnedor.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Data;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class LInterworking {
	
	private String requestId;
	private String vendor;
	private LCaseInfo caseInfo;
	
}
