package com.miratia.ffExchange.views.activities;

import butterknife.internal.Finder;

/**
 * The UPI twin has the same views as FundRequestHistoryActivity, so its binding is that one's.
 */
public class FundRequestHistoryActivityUPI_ViewBinding<T extends FundRequestHistoryActivityUPI> extends FundRequestHistoryActivity_ViewBinding<T> {

  public FundRequestHistoryActivityUPI_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
  }
}
