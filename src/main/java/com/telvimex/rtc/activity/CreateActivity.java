/*
 * Screen that collects a user id, signature, room id and token, then opens MyCallActivity in one
 * of two modes. The create button sends uid, sign and a fixed bizname with type 1. The join button
 * sends the same extras with type 2, plus roomId and rtoken. Field values are read when a button
 * is clicked, so the next screen gets whatever is typed at that moment.
 */
package com.telvimex.rtc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvimex.rtc.R;

public class CreateActivity extends AppCompatActivity {
    public TextView createButton;
    public TextView joinButton;
    public EditText uidInput;
    public EditText roomIdInput;
    public EditText rTokenInput;
    public EditText signatureInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        this.createButton = (TextView) findViewById(R.id.tvCreate);
        this.signatureInput = (EditText) findViewById(R.id.etSignature);
        this.uidInput = (EditText) findViewById(R.id.etUid);
        this.roomIdInput = (EditText) findViewById(R.id.etRoomId);
        this.rTokenInput = (EditText) findViewById(R.id.etRToken);
        this.joinButton = (TextView) findViewById(R.id.tvJoin);
        // Create path: only uid and sign come from the form, and roomId and rtoken are not sent.
        this.createButton.setOnClickListener(view -> {
                Intent intent = new Intent(CreateActivity.this, MyCallActivity.class);
                intent.putExtra("uid", CreateActivity.this.uidInput.getText().toString());
                intent.putExtra("sign", CreateActivity.this.signatureInput.getText().toString());
                intent.putExtra("bizname", "YOUR_BIZ_NAME");
                intent.putExtra("type", 1);
                startActivity(intent);
        });
        this.joinButton.setOnClickListener(view -> {
                Intent intent = new Intent(CreateActivity.this, MyCallActivity.class);
                intent.putExtra("uid", CreateActivity.this.uidInput.getText().toString());
                intent.putExtra("sign", CreateActivity.this.signatureInput.getText().toString());
                intent.putExtra("bizname", "YOUR_BIZ_NAME");
                // Type 2 marks a join, which unlike the create path also carries the room id and
                // token below.
                intent.putExtra("type", 2);
                intent.putExtra("roomId", CreateActivity.this.readText(CreateActivity.this.roomIdInput));
                intent.putExtra("rtoken", CreateActivity.this.readText(CreateActivity.this.rTokenInput));
                startActivity(intent);
        });
    }

    /**
     * Returns the field's current text as a String; only the join handler uses it, for the room id
     * and token.
     */
    public final String readText(EditText editText) {
        return editText.getText().toString();
    }
}
