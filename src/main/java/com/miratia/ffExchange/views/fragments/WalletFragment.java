/*
 * Shows the wallet screen: the last known wallet balance and four entries that each open a
 * funding, withdrawal or transfer activity. onCreateView binds the views, then listeners fills in
 * the balance text and attaches the click handlers. onDestroyView clears the bindings.
 */
package com.miratia.ffExchange.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.utils.Constants;
import com.miratia.ffExchange.views.activities.AddFundActivity;
import com.miratia.ffExchange.views.activities.AddFundActivity_request;
import com.miratia.ffExchange.views.activities.PointTransferActivity;
import com.miratia.ffExchange.views.activities.WithdrawFundActivity;

public class WalletFragment extends Fragment {

    private Unbinder unbinder;
    // Bound by WalletFragment_ViewBinding
    TextView textViewWalletAmount;
    LinearLayout linearLayoutAddFundUpi;
    LinearLayout linearLayoutAddFund;
    LinearLayout linearLayoutRequestFund;
    LinearLayout linearLayoutTransferPoints;

    /**
     * Kept public and without arguments so the framework can recreate the fragment.
     */
    public WalletFragment() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        // Bound before listeners runs, because it dereferences every bound field.
        unbinder = ButterKnife.bind(this, view);

        listeners();

        return view;
    }
    private void listeners() {

        // This reads Constants.WALLET_BALANCE as the last screen that fetched the wallet left it,
        // once per view creation. It does not fetch a fresh value.
        textViewWalletAmount.setText("\u20a8 " + Constants.WALLET_BALANCE);

        linearLayoutAddFundUpi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AddFundActivity.class));
            }
        });
        linearLayoutAddFund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AddFundActivity_request.class));
            }
        });
        // The binding fills this field from the view with id linearLayoutWithdrawFund, so taps on
        // that view open WithdrawFundActivity.
        linearLayoutRequestFund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), WithdrawFundActivity.class));
            }
        });
        linearLayoutTransferPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), PointTransferActivity.class));
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. onCreateView binds them again if the view is recreated.
        unbinder.unbind();
    }
}
