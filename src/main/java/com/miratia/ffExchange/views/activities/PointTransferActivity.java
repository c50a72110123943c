/*
 * Lets the user whose id is in Constants.USER_ID send points to another user found by a 10-digit
 * mobile number. Typing drives the flow: when the number field holds exactly ten characters, a
 * lookup request runs; a successful lookup shows the recipient's name, enables submit and attaches
 * a click handler that validates the points and opens a confirmation dialog. Confirming sends a
 * transfer request carrying the looked-up user's id, and a server code of 200 returns to
 * MainActivity and closes this screen. Any other text length, or a lookup answered with another
 * code, disables submit and hides the name.
 */
package com.miratia.ffExchange.views.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.miratia.ffExchange.MainActivity;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.models.ModelPointTransferResponse;
import com.miratia.ffExchange.models.ModelSearchUser;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utility.ConstantMethods;
import com.miratia.ffExchange.utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointTransferActivity extends AppCompatActivity {
    /**
     * These four fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    EditText editTextMobileNo;
    EditText editTextPoints;
    Button buttonSubmit;
    TextView textViewName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_transfer);
        // Must follow setContentView so the views exist to be found, and precede listeners(),
        // which dereferences the bound fields.
        ButterKnife.bind(this);

        listeners();
    }

    private void listeners() {
        // afterTextChanged sees the whole text after each edit, so the length check runs on every
        // keystroke, paste or deletion.
        editTextMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setValidations(editable);
            }
        });
        // Submit starts disabled and half transparent; only a successful lookup in searchResult
        // turns it on.
        buttonSubmit.setAlpha(.5f);
        buttonSubmit.setEnabled(false);
    }

    /**
     * Example: with nine digits typed the button stays off; the tenth digit starts a lookup;
     * deleting one or adding an eleventh returns to the disabled state and hides the name.
     */
    private void setValidations(Editable editable) {
        // A complete 10-digit mobile number triggers the user lookup
        if (editable.toString().length() == 10) {
            search_user();
        } else {
            buttonSubmit.setEnabled(false);
            buttonSubmit.setAlpha(.5f);
            textViewName.setVisibility(View.GONE);
        }
    }

    private void search_user() {
        // Blocks input while the lookup runs and is dismissed on every outcome: response,
        // exception or failure.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        // The raw field text is sent, so exactly what passed the ten-character check is what the
        // server searches for.
        Call<ModelSearchUser> call = RetrofitClient
                .getInstance()
                .getApiService()
                .search_user(editTextMobileNo.getText().toString());
        call.enqueue(new Callback<ModelSearchUser>() {
            @Override
            public void onResponse(Call<ModelSearchUser> call, final Response<ModelSearchUser> response) {
                try {
                    progressDialog.dismiss();
                    searchResult(response);
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(PointTransferActivity.this, "Exception : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelSearchUser> call, Throwable t) {
                // A network failure only closes the dialog; the button and name keep their current
                // state and no message is shown.
                progressDialog.dismiss();
            }
        });
    }

    private void searchResult(final Response<ModelSearchUser> response) {
        // The code field of the body, not the HTTP status, decides the outcome; 200 is treated as
        // a found user.
        if (response.body().getCode() == 200) {
            // Moves focus to the points field and asks for the soft keyboard so the amount can be
            // typed straight away.
            editTextPoints.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(editTextPoints, InputMethodManager.SHOW_IMPLICIT);
            textViewName.setText(response.body().getResult().getFullName());
            textViewName.setVisibility(View.VISIBLE);
            buttonSubmit.setEnabled(true);
            buttonSubmit.setAlpha(1f);
            // Each successful lookup replaces the previous click listener, and the new one
            // captures this response, so confirming always uses the most recent lookup's user.
            buttonSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in order: empty text, then a numeric minimum of 100; for example
                    // 100 passes, while 99.5 or 50 set an error and no dialog opens.
                    if (editTextPoints.getText().toString().isEmpty()) {
                        editTextPoints.setError("Please Enter Points");
                    } else if (!(Double.parseDouble(editTextPoints.getText().toString()) >= 100)) {
                        editTextPoints.setError("Minimum Points must be greater then 100");
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PointTransferActivity.this);
                        View dialogView = LayoutInflater.from(PointTransferActivity.this).inflate(R.layout.item_point_transfer_confirmation, null);
                        builder.setView(dialogView);
                        final TextView textViewSenderName = dialogView.findViewById(R.id.textViewSenderName);
                        final TextView textViewSenderAmount = dialogView.findViewById(R.id.textViewSenderAmount);
                        final TextView textViewSenderNumber = dialogView.findViewById(R.id.textViewSenderNumber);
                        final Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);
                        // This local buttonSubmit is the dialog's own button and shadows the
                        // activity field of the same name inside this block.
                        final Button buttonSubmit = dialogView.findViewById(R.id.buttonSubmit);
                        final AlertDialog dialog = builder.create();
                        textViewSenderName.setText(response.body().getResult().getFullName());
                        // The points are shown exactly as typed, the same text later sent by
                        // pointTransfer.
                        textViewSenderAmount.setText("will receive " + editTextPoints.getText().toString());
                        textViewSenderNumber.setText("in wallet linked to " + editTextMobileNo.getText().toString());
                        buttonCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        buttonSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends the id of the user found by the lookup, not the typed
                                // number. Closing the dialog first keeps it from being confirmed
                                // twice.
                                dialog.dismiss();
                                pointTransfer(response.body().getResult().getId());
                            }
                        });
                        dialog.show();
                    }
                }
            });
        } else {
            // Any other code returns the screen to its disabled state and shows the server's
            // message as a long toast.
            ConstantMethods.hideKeyboard(PointTransferActivity.this);
            buttonSubmit.setEnabled(false);
            buttonSubmit.setAlpha(.5f);
            textViewName.setVisibility(View.GONE);
            Toast.makeText(this, "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    private void pointTransfer(String ruserId) {
        // Sends Constants.USER_ID as the sender, the looked-up id as the receiver and the points
        // as the raw field text; no progress dialog is shown for this request.
        Call<ModelPointTransferResponse> call = RetrofitClient
                .getInstance()
                .getApiService()
                .pointTransfer(Constants.USER_ID,
                        ruserId,
                        editTextPoints.getText().toString());
        call.enqueue(new Callback<ModelPointTransferResponse>() {
            @Override
            public void onResponse(Call<ModelPointTransferResponse> call, final Response<ModelPointTransferResponse> response) {
                try {
                    // Only a code of 200 leaves the screen, by starting MainActivity and finishing
                    // this activity; any other code keeps the user here.
                    if (response.body().getCode() == 200) {
                        startActivity(new Intent(PointTransferActivity.this, MainActivity.class));
                        finish();
                    }
                    // Runs for every code, so the server's message is shown whether the transfer
                    // succeeded or not.
                    ConstantMethods.hideKeyboard(PointTransferActivity.this);
                    Toast.makeText(PointTransferActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(PointTransferActivity.this, "Exception : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelPointTransferResponse> call, Throwable t) {
                // Unlike the lookup, a failed transfer request is reported, with the failure's
                // message.
                Toast.makeText(PointTransferActivity.this, "Failure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
