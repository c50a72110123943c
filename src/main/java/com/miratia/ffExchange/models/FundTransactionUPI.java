package com.miratia.ffExchange.models;

/**
 * A fund request made through UPI: the same fields as FundTransaction.
 */
public class FundTransactionUPI extends FundTransaction {
}
