/*
 * Shows a history menu of four rows, each opening its own history screen when tapped. onCreateView
 * inflates the layout, binds the rows through ButterKnife and only then attaches the click
 * listeners, since those need the bound fields. The Unbinder kept from that binding is released in
 * onDestroy.
 */
package com.miratia.ffExchange.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.views.activities.BidHistoryActivity;
import com.miratia.ffExchange.views.activities.FundRequestHistoryActivity;
import com.miratia.ffExchange.views.activities.FundRequestHistoryActivityUPI;
import com.miratia.ffExchange.views.activities.WinningHistoryActivity;

public class HistoryFragment extends Fragment {

    @BindView(R.id.linearLayoutMainGameBidHistory)
    LinearLayout linearLayoutMainGameBidHistory;
    @BindView(R.id.linearLayoutMainGameWinHistory)
    LinearLayout linearLayoutMainGameWinHistory;
    @BindView(R.id.linearLayoutDebitPaymentHistory)
    LinearLayout linearLayoutDebitPaymentHistory;
    @BindView(R.id.linearLayoutDebitPaymentHistoryUpi)
    LinearLayout linearLayoutDebitPaymentHistoryUpi;

    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Binding must come before listeners(); without it the row fields are still null and
        // setOnClickListener would throw NullPointerException.
        unbinder = ButterKnife.bind(this, view);
        listeners();
        return view;
    }

    private void listeners() {

        // Each row maps to one activity; every tap builds a fresh explicit Intent with no extras.
        linearLayoutMainGameBidHistory.setOnClickListener(v -> startActivity(new Intent(getContext(),BidHistoryActivity.class)));
        linearLayoutMainGameWinHistory.setOnClickListener(v -> startActivity(new Intent(getContext(),WinningHistoryActivity.class)));
        linearLayoutDebitPaymentHistory.setOnClickListener(v -> startActivity(new Intent(getContext(), FundRequestHistoryActivity.class)));
        linearLayoutDebitPaymentHistoryUpi.setOnClickListener(v -> startActivity(new Intent(getContext(), FundRequestHistoryActivityUPI.class)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nulls the four row fields; a second unbind on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
