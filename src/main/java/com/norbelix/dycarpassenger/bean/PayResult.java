/*
 * Splits a raw pay answer into key={value} parts and keeps the resultStatus and memo values; other
 * keys and parts without "={" are skipped, leaving a field null if its key never appears.
 */
package com.norbelix.dycarpassenger.bean;

/**
 * Parses the Alipay answer "resultStatus={..};memo={..};result={..}".
 */
public class PayResult {

    private String resultStatus;
    private String memo;

    public PayResult(String rawResult) {
        // Appending ";" lets the last "}" be cut like the others: "resultStatus={A};memo={}"
        // splits into "resultStatus={A" and "memo={", giving A and an empty memo.
        for (String part : (rawResult + ";").split("\\};")) {
            int start = part.indexOf("={");
            if (start < 0) {
                continue;
            }
            String key = part.substring(0, start);
            String value = part.substring(start + 2);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("memo")) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
