package com.miratia.ffExchange.views.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.adapters.BidHistoryAdapter;
import com.miratia.ffExchange.models.ModelBidHistoryWinStar;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the current user's bids between two picked dates. It loads on start, on search and on
 * swipe refresh.
 */
public class BidHistoryActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    TextView textViewStartDate;
    TextView textViewEndDate;
    Button buttonSearch;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_history);
        // Binding must come after setContentView so the views exist. The fields stay null until
        // this call.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Start and end begin with the same value, so the first request uses equal bounds.
        textViewStartDate.setText(Constants.CURRENT_DATE);
        textViewEndDate.setText(Constants.CURRENT_DATE);
        selectDate(this, textViewStartDate);
        selectDate(this, textViewEndDate);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBidHistory();
                refreshLayout.setRefreshing(!refreshLayout.isRefreshing());
            }
        });
        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBidHistory();
            }
        });
        getBidHistory();
    }

    public void selectDate(Context context,TextView editText) {
        // The listener and the click handler share this calendar, so reopening the picker starts
        // at the last chosen date rather than today.
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // The picker's month is 0-based, like Calendar.MONTH (0 = January), so it is
                // passed through unchanged.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

            private void updateLabel() {
                String myFormat = "yyyy-MM-dd";
                // Locale.US keeps the digits ASCII on any device locale, because this text is sent
                // to the server as typed.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                editText.setText(sdf.format(myCalendar.getTime()));
            }
        };
        editText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(context, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
    }

    private void getBidHistory() {
        // A new dialog is created per request. Each outcome, response, exception or failure,
        // dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        // The dates are read from the labels when the call is made, so the request uses whatever
        // text they show.
        Call<ModelBidHistoryWinStar> call = RetrofitClient.getInstance().getApiService().getBidHistory(Constants.USER_ID, textViewStartDate.getText().toString(), textViewEndDate.getText().toString());
        call.enqueue(new Callback<ModelBidHistoryWinStar>() {
            @Override
            public void onResponse(Call<ModelBidHistoryWinStar> call, Response<ModelBidHistoryWinStar> response) {
                setBidHistory(response, progressDialog);
            }

            @Override
            public void onFailure(Call<ModelBidHistoryWinStar> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(BidHistoryActivity.this, "Failure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setBidHistory(Response<ModelBidHistoryWinStar> response, ProgressDialog progressDialog) {
        try {
            progressDialog.dismiss();
            // Each response installs a fresh layout manager and adapter, replacing the previous
            // list.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // A null body, as Retrofit returns for non-2xx responses, becomes an exception here
            // and is shown as a toast below.
            recyclerView.setAdapter(new BidHistoryAdapter(Objects.requireNonNull(response.body()).getResult()));
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "Exception : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
