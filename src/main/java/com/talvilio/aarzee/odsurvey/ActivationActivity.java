package com.talvilio.aarzee.odsurvey;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talvilio.aarzee.odsurvey.database.JSONParser;
import com.talvilio.aarzee.odsurvey.databinding.ActivityActivationBinding;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Activation screen of the start gate. The network check comes first: until NoInternetActivity
 * has found a network ("yup"), this screen hands over to it. The device's product code is shown;
 * Activate sends it with the typed activation code to the activation server. Only a reply that
 * reports success stores the code and its expiry date (yyyyMMdd), where SplashScreenActivity reads
 * them, and restarts the gate.
 */
public class ActivationActivity extends AppCompatActivity {

    /** Set by NoInternetActivity: "yup" when a network was found, "nope" when not. */
    static String internetCheck = "";

    private ActivityActivationBinding binding;
    private ProgressDialog pDialog;
    private final JSONParser jParser = new JSONParser();
    private String productCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!"yup".equals(internetCheck)) {
            startActivity(new Intent(this, NoInternetActivity.class));
            finish();
            return;
        }
        binding = ActivityActivationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        productCode = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        binding.etProductCode.setText(productCode);
        binding.etProductCode.setKeyListener(null);

        binding.btnActivate.setOnClickListener(v -> activate());
    }

    private void activate() {
        String code = binding.etActivationCode.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(this, "Enter the activation code", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("product_code", productCode == null ? "" : productCode);
        params.put("activation_code", code);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Activating...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The call blocks, so it runs off the main thread; the reply is handled on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject reply = jParser.makeHttpRequest(SplashScreenActivity.urlAddressInsert, params);
                handler.post(() -> onReply(code, reply, null));
            } catch (Exception e) {
                handler.post(() -> onReply(code, null, e.getMessage()));
            }
        }).start();
    }

    private void onReply(String code, JSONObject reply, String error) {
        pDialog.dismiss();
        if (reply != null && reply.optInt("success") == 1) {
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                    .putString("activatedCode", code)
                    .putString("activationDate", reply.optString("activation_date"))
                    .apply();
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (reply != null) {
            Toast.makeText(this, reply.optString("message", "Activation failed."), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Activation failed: " + error, Toast.LENGTH_LONG).show();
        }
    }
}
