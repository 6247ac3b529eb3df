/*
 * Shows the account-details screen, whose only logic sets its heading from the "language" value in
 * the shared "data" preferences, once, at creation. Unlike the main menu it does not relabel on
 * resume, so a language changed elsewhere appears only when this screen is created again.
 */
package com.teldeno.skatchwaireUnreal;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PseudoActivity extends AppCompatActivity {
	
	private SharedPreferences data;
	
	private TextView tafasilhisab;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.pseudo);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		tafasilhisab = findViewById(R.id.tafasilhisab);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		_languages();
	}
	
	public void _languages() {
		// Empty (nothing stored) falls back to Arabic; any code other than ar, en or fr keeps the
		// layout's heading.
		if (data.getString("language", "").equals("ar") || data.getString("language", "").equals("")) {
			tafasilhisab.setText("تفاصيل الحساب");
		}
		else {
			if (data.getString("language", "").equals("en")) {
				tafasilhisab.setText("Account Details");
			}
			else {
				if (data.getString("language", "").equals("fr")) {
					tafasilhisab.setText("Détails du compte");
				}
			}
		}
	}
	
}
