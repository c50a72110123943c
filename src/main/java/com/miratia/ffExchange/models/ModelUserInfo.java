/*
 * Jackson builds this from the reply, filling each private field through its getter's property
 * name, with no setters. Any property the reply lacks leaves its field null, so every getter here
 * may return null and readers must allow for that.
 */
package com.miratia.ffExchange.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of account_search_user: the user's saved address, bank account and UPI numbers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelUserInfo {
    /**
     * Null when the reply carries no result object; check before reading its fields.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Static, so Jackson can create it without an outer instance. Unknown fields are skipped at
     * this level too.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result {
        /**
         * Address, city and pinCode together make up the postal address.
         */
        private String address;
        private String city;
        private String pinCode;
        /**
         * accNo, bankName, ifsc and holderName form the bank account details, all kept as text.
         */
        private String accNo;
        private String bankName;
        private String ifsc;
        private String holderName;
        private String paytmNo;
        private String googleNo;
        private String phonePayNo;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getPinCode() {
            return pinCode;
        }

        public String getAccNo() {
            return accNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getHolderName() {
            return holderName;
        }

        public String getPaytmNo() {
            return paytmNo;
        }

        public String getGoogleNo() {
            return googleNo;
        }

        public String getPhonePayNo() {
            return phonePayNo;
        }
    }
}
