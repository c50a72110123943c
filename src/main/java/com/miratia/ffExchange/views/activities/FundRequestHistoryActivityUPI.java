/*
 * Reuses the parent's fetch and empty-message handling; only the endpoint, the row model and the
 * adapter differ, through the two overridden hooks.
 */
package com.miratia.ffExchange.views.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.miratia.ffExchange.adapters.AdapterFundRequestHistoryUPI;
import com.miratia.ffExchange.models.FundTransactionUPI;
import com.miratia.ffExchange.utility.HttpApis;
import com.miratia.ffExchange.utility.JsonUtil;

import java.util.List;

/**
 * The twin of FundRequestHistoryActivity for the funds added through UPI.
 */
public class FundRequestHistoryActivityUPI extends FundRequestHistoryActivity {

    @Override
    String historyPath() {
        return HttpApis.FUND_TRANSACTIONS_UPI;
    }

    @Override
    RecyclerView.Adapter<?> adapterFor(String result) {
        // Same null-or-empty rule as the parent, so the empty message shows when no UPI funds were
        // added.
        List<FundTransactionUPI> requests = JsonUtil.jsonToList(result, FundTransactionUPI.class);
        return requests == null || requests.isEmpty() ? null : new AdapterFundRequestHistoryUPI(this, requests);
    }
}
