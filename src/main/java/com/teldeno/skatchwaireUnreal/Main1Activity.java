/*
 * Shows the main menu's settings entry, labelled in the language stored under "language" in the
 * private "data" preferences, and opens Test2Activity when it is tapped. The label is set once on
 * create and again on every resume, so a language chosen on the settings screen shows as soon as
 * the user comes back here.
 */
package com.teldeno.skatchwaireUnreal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Main1Activity extends AppCompatActivity {
	
	private SharedPreferences data;
	
	private TextView setting;
	
	private Intent launchIntent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main1);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		setting = findViewById(R.id.setting);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				launchIntent.setClass(getApplicationContext(), Test2Activity.class);
				startActivity(launchIntent);
			}
		});
	}
	
	private void initializeLogic() {
		_languages();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		_languages();
	}
	
	/**
	 * An empty value, which is what getString returns when nothing is stored, counts as Arabic. A
	 * value other than ar, en or fr matches no branch and leaves the label's current text; for
	 * example, "de" keeps the layout's text.
	 */
	public void _languages() {
		if (data.getString("language", "").equals("ar") || data.getString("language", "").equals("")) {
			setting.setText("إعدادات اللغة");
		}
		else {
			if (data.getString("language", "").equals("en")) {
				setting.setText("Settings languages");
			}
			else {
				if (data.getString("language", "").equals("fr")) {
					setting.setText("Paramètres de langue");
				}
			}
		}
	}
	
}
