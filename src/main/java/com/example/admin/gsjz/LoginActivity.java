/*
 * Reads a phone number and refuses an empty entry with a toast. Otherwise it saves the number to
 * the data preferences and returns to MainActivity. The saved value is what the profile screen
 * later shows to mark the user as logged in.
 */
package com.example.admin.gsjz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.admin.gsjz.utils.SharedPreferencesUtil;

/**
 * Login screen: stores the phone under "phone" in "data" and reopens the profile tab.
 */
public class LoginActivity extends AppCompatActivity {
    private EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.et_phone);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() makes a whitespace-only entry count as empty: for example "  " becomes ""
                // and is refused without saving.
                String phone = etPhone.getText().toString().trim();
                if (phone.equals("")) {
                    Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                SharedPreferencesUtil.saveKeyValue(LoginActivity.this, "data", "phone", phone);
                // CLEAR_TOP finishes everything above an existing MainActivity and, without
                // SINGLE_TOP, recreates that activity, so the profile re-reads the phone that was
                // just saved.
                startActivity(new Intent(LoginActivity.this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // Finishing removes the login screen, so Back from the profile does not return to
                // it.
                finish();
            }
        });
    }
}
